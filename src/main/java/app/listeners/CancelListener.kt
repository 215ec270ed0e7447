/*
 * Cancel button of the LED colour dialogs: the dialog just closes.
 */
package app.listeners

import android.content.DialogInterface

class CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

    companion object {
        @JvmField
        val instance = CancelListener()
    }
}
