/*
 * A node that sees Android key events before (pre) and after the focused element does.
 */
package keyinput

import android.view.KeyEvent

interface KeyEventFilter {
    fun onPreKeyEvent(event: KeyEvent): Boolean

    fun onKeyEvent(event: KeyEvent): Boolean
}
