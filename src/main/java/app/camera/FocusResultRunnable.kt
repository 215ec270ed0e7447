/*
 * Reports a finished focus request to the activity. The future's result, cast to
 * FocusMeteringResult, picks onFocusSuccess or onFocusFailed on focusView by isFocusSuccessful.
 * Any exception, including a null
 * focusView or a failed cast, is only logged.
 */
package app.camera

import android.annotation.SuppressLint
import android.util.Log
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import androidx.camera.core.FocusMeteringResult
import com.google.common.util.concurrent.ListenableFuture

class FocusResultRunnable(private val future: ListenableFuture<*>, private val activity: SpyglassToolsActivity) : Runnable {
    @SuppressLint("RestrictedApi")
    override fun run() {
        try {
            val result = future.get() as FocusMeteringResult
            if (result.isFocusSuccessful) {
                activity.focusView!!.onFocusSuccess()
            } else {
                activity.focusView!!.onFocusFailed()
            }
        } catch (e: java.lang.Exception) {
            Log.e("CameraMagnifygActivity", e.toString())
        }
    }
}
