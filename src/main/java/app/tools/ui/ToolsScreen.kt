/*
 * The Compose block of the LED editor (tools_compose_view).
 */
package app.tools.ui

import androidx.compose.runtime.Composable

object ToolsScreen {
    @JvmStatic
    @Composable
    fun ToolsContent() {
    }
}
