/*
 * Click action that passes both state holders and the key "TEXT_LARGE" to select each time it
 * runs.
 */
package app.fontsize

import androidx.compose.runtime.MutableState as k1_2

internal class TextLargeAction(
    private val textSizeState: k1_2<String>,
    private val isSelectedState: k1_2<Boolean>
) : () -> Unit {

    override fun invoke(): Unit {
        select(
            textSizeState = textSizeState,
            isSelectedState = isSelectedState,
            value = "TEXT_LARGE"
        )
    }
}
