/*
 * Handles NewMtCameraMaginActivity's second result: closes the loading dialog.
 */
package listeners

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import kotlin.jvm.internal.Lambda

class LoadingDismissCallback(private val activity: NewMtCameraMaginActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        activity.loadingDialog?.dismiss()
    }
}
