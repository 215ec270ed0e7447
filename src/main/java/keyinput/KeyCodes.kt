/*
 * Key codes of Compose key input: an Android key code as Compose's Key value.
 */
package keyinput

import androidx.compose.ui.input.key.Key

object KeyCodes {
    fun toKey(keyCode: Int): Long = Key(keyCode).keyCode
}
