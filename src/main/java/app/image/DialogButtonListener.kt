/*
 * Handles a click based on kind. Kind 0 casts target to PermissionDialog, calls its listener's
 * onCancel and then dismisses it. Any other kind calls onBackPressed on target as a
 * QRCodeActivity.
 */
package app.image

import android.view.View
import com.ralrobex.smalltoolslibrary.QRCodeActivity

class DialogButtonListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                target as PermissionDialog
                target.listener?.onCancel()
                target.dismiss()
            }
            else -> {
                target as QRCodeActivity
                target.onBackPressed()
            }
        }
    }
}
