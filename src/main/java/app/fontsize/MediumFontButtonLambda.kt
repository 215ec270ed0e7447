/*
 * Renders the label 中号字体 (推荐值: 1.30x), meaning medium font with a recommended 1.30x, as a
 * Material Text.
 */
package app.fontsize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object MediumFontButtonLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text("中号字体 (推荐值: 1.30x)")
    }
}
