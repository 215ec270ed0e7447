/*
 * Handles a photo NewMtCameraMaginActivity has saved (its path, empty when it could not be
 * compressed): closes the loading dialog and, for a saved photo, says so and shows it on the
 * album button.
 */
package listeners

import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class PhotoSavedCallback(private val activity: NewMtCameraMaginActivity) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        activity.loadingDialog?.dismiss()
        val path = t as String?
        if (!path.isNullOrEmpty()) {
            Toast.makeText(activity, "照片已保存", Toast.LENGTH_SHORT).show()
            Glide.with(activity).load(path).apply(RequestOptions.circleCropTransform()).into(activity.photoViewButton!!)
        }
    }
}
