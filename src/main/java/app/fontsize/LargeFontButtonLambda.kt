/*
 * Renders the label 大号字体 (推荐值: 1.45x), meaning large font with a recommended 1.45x, as a
 * Material Text.
 */
package app.fontsize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object LargeFontButtonLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text("大号字体 (推荐值: 1.45x)")
    }
}
