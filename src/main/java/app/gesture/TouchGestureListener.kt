/*
 * Turns touches on a camera preview into gestures for a GestureCallback: single tap, double tap,
 * long press and pinch zoom (the change of the span between two fingers).
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class TouchGestureListener(context: Context) : View.OnTouchListener {
    /**
     * While no callback is set, every gesture is still detected and then dropped.
     */
    var callback: GestureCallback? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        // Runs on the lift of every tap, including the first tap of a double tap, so a double tap
        // reports onSingleTap before onDoubleTap.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            callback?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            callback?.onDoubleTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            callback?.onLongPress(e.x, e.y)
        }
    })

    private val scale = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Reports the change in finger spread since the last scale event, in pixels: a span
            // going from 300 to 320 gives 20, and pinching inward gives a negative value.
            callback?.onZoom(detector.currentSpan - detector.previousSpan)
            return true
        }
    })

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Both detectors see every event, and returning true keeps the rest of each touch sequence
        // coming here.
        scale.onTouchEvent(event)
        gestures.onTouchEvent(event)
        return true
    }

    interface GestureCallback {
        fun onDoubleTap(x: Float, y: Float)
        fun onLongPress(x: Float, y: Float)
        fun onZoom(distance: Float)
        fun onSingleTap(x: Float, y: Float)
    }
}
