/*
 * Reports a finished focus request to the activity. The future's result, cast to g0_2, uses its
 * field a to choose onFocusSuccess or onFocusFailed on focusView. Any exception, including a null
 * focusView or a failed cast, is only logged.
 */
package app.camera

import android.annotation.SuppressLint
import android.util.Log
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import y.g0_2

class FocusResultRunnable(private val future: vg.a_2<*>, private val activity: SpyglassToolsActivity) : Runnable {
    @SuppressLint("RestrictedApi")
    override fun run() {
        try {
            val result = future.get() as g0_2
            if (result.a) {
                activity.focusView!!.onFocusSuccess()
            } else {
                activity.focusView!!.onFocusFailed()
            }
        } catch (e: java.lang.Exception) {
            Log.e("CameraMagnifygActivity", e.toString())
        }
    }
}
