/*
 * Reports a finished focus request to NewCameraMagnifygActivity's focus view (kind 1), as
 * FocusResultRunnable does for SpyglassToolsActivity. Any exception is only logged.
 */
package s

import android.util.Log
import androidx.camera.core.FocusMeteringResult
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import java.util.concurrent.Future

class MagnifierFocusResultRunnable(private val future: Future<*>, private val activity: NewCameraMagnifygActivity, private val kind: Int) : Runnable {
    override fun run() {
        try {
            if ((future.get() as FocusMeteringResult).isFocusSuccessful) {
                activity.focusView!!.onFocusSuccess()
            } else {
                activity.focusView!!.onFocusFailed()
            }
        } catch (e: Exception) {
            Log.e("CameraMagnifygActivity", e.toString())
        }
    }
}
