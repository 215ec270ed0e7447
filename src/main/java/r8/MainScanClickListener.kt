/*
 * Main menu scan button: starts the scanner screen for a result under the scan request code that
 * CyriRaMainActivity.onActivityResult reads.
 */
package r8

import android.content.Intent
import android.view.View
import com.google.zxing.integration.android.IntentIntegrator
import com.ralrobex.pic_toolslibrary.CaptureScanActivity
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity

class MainScanClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = target as CyriRaMainActivity
        activity.startActivityForResult(Intent(activity, CaptureScanActivity::class.java), IntentIntegrator.REQUEST_CODE)
    }
}
