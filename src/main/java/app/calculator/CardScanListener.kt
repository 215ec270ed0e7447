/*
 * For action 0 the click goes to a RelativeCalculatorFragment. Otherwise a CardScanActivity starts
 * scanning if its isPermissionAgreed flag is set, and if not it shows a CardScanDialog whose
 * listener is a CardScanPermissionCallback wrapping the same activity.
 */
package app.calculator

import android.view.View
import app.camera.CardScanPermissionCallback
import app.dialog.CardScanDialog
import com.ralrobex.scanlibrary.camera.CardScanActivity
import com.whwq.qujuhuihuawu.R

class CardScanListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as RelativeCalculatorFragment).onClick(v)
            else -> {
                val activity = target as CardScanActivity
                if (activity.isPermissionAgreed) {
                    activity.startScan()
                } else {
                    val permissionDialog = CardScanDialog(activity, R.style.dialog)
                    permissionDialog.show()
                    permissionDialog.setListener(CardScanPermissionCallback(activity))
                }
            }
        }
    }

}
