/*
 * Dismiss listener for PermissionDialog; its onDismiss does nothing.
 */
package app.image

import android.content.DialogInterface

class DismissListener(val dialog: PermissionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
    }
}
