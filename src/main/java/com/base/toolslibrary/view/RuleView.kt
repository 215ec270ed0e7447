/*
 * The ruler: a millimetre scale at the screen's true size (xdpi), numbered every centimetre, from 0
 * to maxValue cm, with 0 half a screen in from its left edge so the value under the screen's
 * centre is the horizontal scroll offset / scaleGap / scaleUnit.
 */
package com.base.toolslibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ruler.RulerHolder

class RuleView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /** Pixels per millimetre tick. */
    val scaleGap: Float = resources.displayMetrics.xdpi / 25.4f
    /** Ticks per numbered unit (cm). */
    val scaleUnit: Int = 10
    val maxValue = 30
    var onScaleChangedListener: RulerHolder? = null
    val listener: RulerHolder? get() = onScaleChangedListener
    private var scrollView: MyHorizontalScrollView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 14 * resources.displayMetrics.density }

    fun setHorizontalScrollView(view: MyHorizontalScrollView) {
        scrollView = view
    }

    fun setDefaultScaleValue(value: Float) {
        scrollView?.post { scrollView?.scrollTo((value * scaleUnit * scaleGap).toInt(), 0) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screen = resources.displayMetrics.widthPixels
        setMeasuredDimension((screen + maxValue * scaleUnit * scaleGap).toInt(), (120 * resources.displayMetrics.density).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val start = resources.displayMetrics.widthPixels / 2f
        for (i in 0..maxValue * scaleUnit) {
            val x = start + i * scaleGap
            val length = height * if (i % scaleUnit == 0) 0.5f else if (i % 5 == 0) 0.35f else 0.2f
            canvas.drawLine(x, 0f, x, length, paint)
            if (i % scaleUnit == 0) canvas.drawText((i / scaleUnit).toString(), x - paint.textSize / 3, height * 0.75f, paint)
        }
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)
    }
}
