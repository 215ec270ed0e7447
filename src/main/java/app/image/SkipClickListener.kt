/*
 * Handles the decline button: reports false to the dialog's callback, then dismisses it.
 */
package app.image

import android.view.View

class SkipClickListener(val dialog: PrivacyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.run {
            callback?.onResult(false)
            dismiss()
        }
    }
}
