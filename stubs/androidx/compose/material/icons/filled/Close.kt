/*
 * Stand-in for material-icons' Icons.Filled.Close (not served): an X of two crossing bars.
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Close: ImageVector by lazy {
    materialIcon("Filled.Close") {
        moveTo(5f, 6.4f); lineTo(6.4f, 5f); lineTo(12f, 10.6f); lineTo(17.6f, 5f); lineTo(19f, 6.4f)
        lineTo(13.4f, 12f); lineTo(19f, 17.6f); lineTo(17.6f, 19f); lineTo(12f, 13.4f); lineTo(6.4f, 19f)
        lineTo(5f, 17.6f); lineTo(10.6f, 12f); close()
    }
}
