/*
 * Forwards the click to a RelativeCalculatorFragment for type 0, and for any other type flips the camera
 * mode of a NewCameraMagnifygActivity and restarts its camera.
 */
package app.calculator

import android.view.View
import androidx.camera.core.CameraSelector
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class CameraModeToggleListener(val instance: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (instance as RelativeCalculatorFragment).onClick(v)
            else -> {
                val activity = instance as NewCameraMagnifygActivity
                // Switches between the two camera modes, then restarts the camera
                var nextMode = CameraSelector.DEFAULT_BACK_CAMERA
                // Any selector other than the back camera, not only the front one, leads back to the back camera.
                if (nextMode == activity.cameraMode) {
                    nextMode = CameraSelector.DEFAULT_FRONT_CAMERA
                }
                activity.cameraMode = nextMode
                activity.restartCamera()
            }
        }
    }

}
