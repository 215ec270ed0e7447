/*
 * Click action that passes both state holders and the key "TEXT_LARGE" to select each time it
 * runs.
 */
package app.fontsize

import androidx.compose.runtime.MutableState

internal class TextLargeAction(
    private val textSizeState: MutableState<String>,
    private val isSelectedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke(): Unit {
        select(
            textSizeState = textSizeState,
            isSelectedState = isSelectedState,
            value = "TEXT_LARGE"
        )
    }
}
