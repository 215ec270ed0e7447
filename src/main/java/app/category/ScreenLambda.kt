/*
 * Sets up the Compose content for the tools screen: ToolsScreen inside a Surface that fills the
 * available size.
 */
package app.category

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScreenLambda(val toolsFragment: ToolsFragment) {
    @Composable
    operator fun invoke() {
        Surface(Modifier.fillMaxSize()) {
            toolsFragment.ToolsScreen()
        }
    }
}
