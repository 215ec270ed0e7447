/*
 * Turns a single tap on the viewfinder into a focus request for SpyglassToolsActivity; double tap,
 * long press and zoom are accepted but do nothing.
 */
package app.camera

import android.graphics.Point
import android.util.Log
import app.gesture.TouchGestureListener
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import java.util.concurrent.TimeUnit
import androidx.camera.core.FocusMeteringAction
import androidx.core.content.ContextCompat

open class SpyglassTapListener(private val activity: SpyglassToolsActivity) : TouchGestureListener.GestureCallback {
    override fun onDoubleTap(x: Float, y: Float) {

    }

    override fun onLongPress(x: Float, y: Float) {

    }

    override fun onZoom(distance: Float) {

    }

    override fun onSingleTap(x: Float, y: Float) {
        Log.d(TAG, "单击")


        // A null viewFinder or meteringPointFactory makes the it!! below throw
        // NullPointerException, which this method does not catch.
        val action = activity.viewFinder?.meteringPointFactory?.createPoint(x, y)
                .let {
                    FocusMeteringAction.Builder(it!!, 1)
                }
                .let {
                    it.setAutoCancelDuration(3L, TimeUnit.SECONDS)
                    it.build()
                }
        // The focus view starts at the tap's truncated pixel position before any camera result
        // arrives; a tap at (120.7, 300.2) starts it at (120, 300).
        activity.focusView!!.startFocus(Point(x.toInt(), y.toInt()))
        // cameraControl is the value SpyglassCameraBindRunnable stored from the bound camera, so
        // this !! needs that bind to have succeeded.
        val future = activity.cameraControl!!.startFocusAndMetering(action)
        // 添加 Runnable 以在 cameraControl 的 future 完成时执行
        future.addListener(FocusResultRunnable(future, activity), ContextCompat.getMainExecutor(activity))
    }

    companion object {
        /** Log  */
        private const val TAG = "CameraMagnifygActivity"
    }
}
