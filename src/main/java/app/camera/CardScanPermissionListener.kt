/*
 * The answer to the card scan's permission request: all granted starts the scan; a refusal says
 * why the screen can't be used and closes it.
 */
package app.camera

import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.ralrobex.scanlibrary.camera.CardScanActivity

class CardScanPermissionListener(private val activity: CardScanActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) activity.startScan()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
