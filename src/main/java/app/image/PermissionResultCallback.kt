/*
 * Hands the XXPermissions answer to the gate's listener: onGranted once every storage permission
 * asked for is granted, onDenied when any is refused.
 */
package app.image

import com.hjq.permissions.OnPermissionCallback

class PermissionResultCallback(private val listener: PermissionGate.Companion.PermissionListener) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) listener.onGranted()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        listener.onDenied()
    }
}
