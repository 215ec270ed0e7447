/*
 * Maps a native KeyEvent to a key code value and an event type.
 */
package keyinput

import android.view.KeyEvent

fun KeyEvent.keyOf(): Long = KeyCodes.toKey(this.keyCode)

// ACTION_DOWN -> 2, ACTION_UP -> 1, other actions -> 0
fun KeyEvent.typeOf(): Int = when (this.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
