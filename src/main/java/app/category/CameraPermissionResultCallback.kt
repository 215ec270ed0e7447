/*
 * QR-scan tile: once the camera is allowed, opens the scanner for the launcher's scan result;
 * a refusal is told in a toast.
 */
package app.category

import android.content.Intent
import android.widget.Toast
import com.google.zxing.integration.android.IntentIntegrator
import com.permissionx.guolindev.callback.RequestCallback
import com.ralrobex.pic_toolslibrary.CaptureScanActivity

class CameraPermissionResultCallback(val fragment: ToolsFragment) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        val activity = fragment.requireActivity()
        if (allGranted) {
            activity.startActivityForResult(Intent(activity, CaptureScanActivity::class.java), IntentIntegrator.REQUEST_CODE)
        } else {
            Toast.makeText(activity, "这些权限被拒绝: $deniedList", Toast.LENGTH_SHORT).show()
        }
    }
}
