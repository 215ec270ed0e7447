/*
 * Handles NewMtCameraMaginActivity's second result: closes the loading dialog.
 */
package listeners

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class LoadingDismissCallback(private val activity: NewMtCameraMaginActivity) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        activity.loadingDialog?.dismiss()
    }
}
