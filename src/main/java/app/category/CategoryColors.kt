/*
 * Colours of the colouring-categories tab.
 */
package app.category

import androidx.compose.ui.graphics.Color

object CategoryColors {
    val topBarBackground = Color(0xFFFFE082)
}
