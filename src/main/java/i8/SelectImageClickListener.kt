/*
 * The watermark screen's picture button (kind 1): asks the storage-permission gate, whose answer
 * goes to WaterMarkPermissionListener.
 */
package i8

import android.view.View
import app.image.PermissionGate
import com.ralrobex.pic_toolslibrary.WaterMarkActivity

class SelectImageClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as WaterMarkActivity
        PermissionGate.checkPermission(activity, WaterMarkActivity.WaterMarkPermissionListener(activity))
    }
}
