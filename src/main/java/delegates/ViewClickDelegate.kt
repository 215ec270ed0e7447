/*
 * A click handed on from a merged listener.
 */
package delegates

import android.view.View

interface ViewClickDelegate {
    fun onClick(view: View?)
}
