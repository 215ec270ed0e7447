/*
 * Handles the permission request for SpyglassToolsActivity. A denial sets hasRefusePermission,
 * shows a toast and always finishes the activity; when never is true it also calls XXPermissions.startPermissionActivity with
 * the permissions. A grant starts the camera only when all is true.
 */
package app.camera

import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

class SpyglassPermissionCallback(private val activity: SpyglassToolsActivity) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, never: Boolean) {
        activity.hasRefusePermission = true
        if (never) {
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show()
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant changes nothing here: hasGetPermission is not set and the camera is
        // not started.
        if (all) {
            activity.hasGetPermission = true
            activity.startCamera()
        }
    }
}
