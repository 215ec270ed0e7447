/*
 * Renders the heading 字体大小设置 (font size settings) as a Material Text.
 */
package app.fontsize

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object FontSizeTitleLambda {

    @Composable
    operator fun invoke() {
        Text("字体大小设置")
    }
}
