/*
 * Decides how storage permission is handled. On the first call isFirst is false, so it shows
 * PermissionDialog. Either dialog button sets isFirst to true, and the flag persists under
 * "is_bt_premiss". Later calls skip the dialog and report only whether WRITE_EXTERNAL_STORAGE is
 * already granted.
 */
package app.image

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.hjq.permissions.XXPermissions
import com.whwq.qujuhuihuawu.R

class PermissionGate {
  companion object {
    var isFirst: Boolean by PreferenceProperty("is_bt_premiss", false)

    @JvmStatic
    fun request(context: Context, permissionListener: PermissionListener) = checkPermission(context, permissionListener)

    fun checkPermission(context: Context, permissionListener: PermissionListener) {
        if (isFirst) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                permissionListener.onGranted()
            } else {
                permissionListener.onDenied()
            }
        } else {
            val dialog = PermissionDialog(context, R.style.dialog)
            dialog.show()
            // The listener is attached after show(); both buttons use a null-safe call on it.
            dialog.listener = DialogClickListener(context, permissionListener)
        }
    }

    private class DialogClickListener(
        private val context: Context,
        private val listener: PermissionListener
    ) :
            PermissionDialog.DialogActionListener {
        override fun onCancel() {
            // Setting isFirst on cancel as well means the dialog is never shown again after the
            // first answer.
            isFirst = true
            listener.onDenied()
        }

        /**
         * READ and WRITE_EXTERNAL_STORAGE are both passed to XXPermissions, and its result reaches the
         * caller through PermissionResultCallback.
         */
        override fun onAgree() {
            XXPermissions.with(context).apply {
                permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }.request(PermissionResultCallback(listener))

            isFirst = true
        }
    }

    interface PermissionListener {
        fun onGranted()
        fun onDenied()
    }
  }
}
