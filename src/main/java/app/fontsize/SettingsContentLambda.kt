/*
 * Composes settingsScreen with NoOpAction as onReset.
 */
package app.fontsize

import androidx.compose.runtime.Composable

internal object SettingsContentLambda {

    @Composable
    operator fun invoke() {
        settingsScreen(onReset = NoOpAction)
    }
}
