/*
 * Renders the label 恢复默认 (1.00x), meaning restore default at 1.00x, as a Material Text.
 */
package app.fontsize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ResetFontButtonLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text("恢复默认 (1.00x)")
    }
}
