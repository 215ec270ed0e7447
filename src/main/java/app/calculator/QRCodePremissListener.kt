/*
 * Handles a click according to the type code: 0 forwards it to a CalculatorFragment, 1 reports
 * acceptance to a PrivacyDialog and closes it, and other values start the write-permission path of
 * a QRCodeActivity. In that path a stored flag decides whether the activity's PermissionListener
 * is called at once or a PermissionDialog is shown first. That dialog gets a
 * PermissionDialogListener which wraps the same PermissionListener.
 */
package app.calculator

import android.view.View
import app.image.PrivacyDialog
import app.image.PermissionDialog
import app.util.PermissionDialogListener
import app.util.PermissionPrefs
import com.ralrobex.smalltoolslibrary.QRCodeActivity
import com.whwq.qujuhuihuawu.R

class QRCodePremissListener(val instance: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (instance as CalculatorFragment).onClick(v)
            1 -> {
                val dialog = instance as PrivacyDialog
                dialog.callback?.onResult(true)
                dialog.dismiss()
            }
            else -> {
                val activity = instance as QRCodeActivity
                val permissionListener = QRCodeActivity.PermissionListener(activity)
                val permissionPrefs = PermissionPrefs.getInstance(activity)
                var high = 1
                val values = intArrayOf(6, 8)
                // Binary search for 4; skipped because 4 lies outside the range of the values
                if (4 >= values[0] && 4 <= values[1]) {
                    var low = 0
                    while (low <= high) {
                        val mid = (low + high) / 2
                        if (values[mid] > 4) {
                            high = mid - 1
                            continue
                        }
                        if (values[mid] < 4) {
                            low = mid + 1
                        }
                    }
                }
                // The flag defaults to false, so when no value has been stored the permission
                // dialog is shown.
                if (permissionPrefs.sharedPreferences.getBoolean("isFirstWritePremiss", false)) {
                    permissionListener.onPermissionGranted()
                } else {
                    val permissionDialog = PermissionDialog(activity, R.style.dialog)
                    permissionDialog.show()
                    // The click listener is attached right after show() in the same click
                    // handling, so it is set before any press on a dialog button is handled.
                    permissionDialog.listener = PermissionDialogListener(activity, permissionListener)
                }
            }
        }
    }
}
