/*
 * Renders the label 恢复默认 (1.00x), meaning restore default at 1.00x, through y0.z2_2.b with the
 * composer and flags 6, 0, 131070.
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
