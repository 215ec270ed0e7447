/*
 * Stand-in for material-icons' Icons.Filled.ArrowBack (not served), drawn with the path nodes the
 * app's font-size screen gives for it.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.ArrowBack: ImageVector by lazy {
    materialIcon("Filled.ArrowBack") {
        moveTo(20f, 11f); horizontalLineTo(7.83f); lineToRelative(5.59f, -5.59f); lineTo(12f, 4f)
        lineToRelative(-8f, 8f); lineToRelative(8f, 8f); lineToRelative(1.41f, -1.41f); lineTo(7.83f, 13f)
        horizontalLineTo(20f); verticalLineToRelative(-2f); close()
    }
}
