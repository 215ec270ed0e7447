/*
 * Colours of the tools tab: its top bar (also the status bar) and its page.
 */
package app.category

import androidx.compose.ui.graphics.Color

object ToolsColors {
    val barBackground = Color(0xFF2F80ED)
    val pageBackground = Color(0xFFF5F6F8)
}
