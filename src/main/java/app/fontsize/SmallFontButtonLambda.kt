/*
 * Renders the label 小号字体 (推荐值: 1.15x), meaning small font with a recommended 1.15x, as a
 * Material Text.
 */
package app.fontsize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object SmallFontButtonLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text("小号字体 (推荐值: 1.15x)")
    }
}
