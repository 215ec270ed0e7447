/*
 * A Modifier node that forwards native key events to optional pre-key and key handlers, wrapping
 * each event first; a missing handler returns false.
 */
package keyinput

import android.view.KeyEvent
import androidx.compose.ui.Modifier

/**键盘事件节点*/
internal class KeyEventNode(
    var preKeyHandler: ((ComposeKeyEvent) -> Boolean)?,
    var keyHandler: ((ComposeKeyEvent) -> Boolean)?
) : Modifier.Node(), KeyEventFilter {

    override fun onPreKeyEvent(event: KeyEvent):Boolean=  preKeyHandler?.invoke(ComposeKeyEvent(event)) ?: false

    override fun onKeyEvent(event:KeyEvent):Boolean= keyHandler?.invoke(ComposeKeyEvent(event)) ?: false
}
