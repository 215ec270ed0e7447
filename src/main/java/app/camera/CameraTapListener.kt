/*
 * Turns a single tap on the viewfinder into a focus request for NewCameraMagnifygActivity and
 * shows the focus view at the tap point; the other gestures are ignored.
 */
package app.camera

import android.graphics.Point
import android.util.Log
import app.gesture.TouchGestureListener
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import java.util.concurrent.TimeUnit
import androidx.camera.core.FocusMeteringAction
import androidx.core.content.ContextCompat

open class CameraTapListener(private val activity: NewCameraMagnifygActivity) : TouchGestureListener.GestureCallback {
    override fun onDoubleTap(x: Float, y: Float) {

    }

    override fun onLongPress(x: Float, y: Float) {

    }

    override fun onZoom(distance: Float) {

    }

    override fun onSingleTap(x: Float, y: Float) {
        Log.d("CameraMagnifygActivity", "单击")


        // The tap position goes through the viewfinder's metering point factory; without
        // viewFinder or its factory, the it!! throws NullPointerException.
        val action = activity.viewFinder?.meteringPointFactory?.createPoint(x, y)
                .let {
                    FocusMeteringAction.Builder(it!!, 1)
                }
                .let {
                    it.setAutoCancelDuration(3L, TimeUnit.SECONDS)
                    it.build()
                }
        activity.focusView!!.startFocus(Point(x.toInt(), y.toInt()))
        // cameraControl is set by CameraBindRunnable only after a successful bind, which this !!
        // relies on.
        val future = activity.cameraControl!!.startFocusAndMetering(action)
        // 添加 Runnable 以在 cameraProvider 的 future 完成时执行
        future.addListener(s.MagnifierFocusResultRunnable(future, activity, 1), ContextCompat.getMainExecutor(activity))
    }
}
