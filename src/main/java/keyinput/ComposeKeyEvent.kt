/*
 * Wraps an Android KeyEvent in a zero-overhead inline value class.
 */
package keyinput

import android.view.KeyEvent

@JvmInline
value class ComposeKeyEvent constructor(
    val nativeKeyEvent:KeyEvent
) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
