/*
 * Stand-in for Compose material-icons (not served): the Icons holder whose Filled set the app's
 * icons (Close, ArrowBack in icons/filled) extend.
 */
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object Icons {
    object Filled
}

/** Builds a 24 by 24 filled icon from one path. */
fun materialIcon(name: String, pathBuilder: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black), pathBuilder = pathBuilder)
        .build()
