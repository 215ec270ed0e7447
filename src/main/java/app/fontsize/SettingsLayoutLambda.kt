/*
 * Lays out the settings as a box container filling the space over a half-transparent background,
 * with settingsPanel inside it.
 */
package app.fontsize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal object SettingsLayoutLambda {

    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f), RectangleShape)) {
            // settingsPanel gets true, NoOpActionB, NoOpActionC and SettingsLayoutCallback.
            settingsPanel(true, NoOpActionB, NoOpActionC, SettingsLayoutCallback)
        }
    }
}
