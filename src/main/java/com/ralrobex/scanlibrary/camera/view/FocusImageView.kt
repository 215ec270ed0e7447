/*
 * The focus frame drawn over a camera preview: it appears at the tapped point, turns green when
 * the camera reports focus or red when it does not, and hides a moment later.
 */
package com.ralrobex.scanlibrary.camera.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class FocusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val frame = GradientDrawable()

    init {
        frame.setSize(120, 120)
        setImageDrawable(frame)
        visibility = View.GONE
    }

    fun startFocus(point: Point) {
        removeCallbacks(hide)
        frame.setStroke(4, Color.WHITE)
        translationX = point.x - 60f
        translationY = point.y - 60f
        visibility = View.VISIBLE
    }

    fun onFocusSuccess() = finish(Color.GREEN)

    fun onFocusFailed() = finish(Color.RED)

    private fun finish(color: Int) {
        frame.setStroke(4, color)
        postDelayed(hide, 1000)
    }

    private val hide = Runnable { visibility = View.GONE }
}
