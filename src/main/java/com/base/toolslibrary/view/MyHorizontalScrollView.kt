/*
 * Shows the ruler's current value while it scrolls horizontally. Each scroll change follows the
 * attached listener back to the ruler activity, turns the horizontal offset into a scale value and
 * writes it into the scale text. Nothing happens until setOnScrollListener gives a listener.
 */
package com.base.toolslibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.base.toolslibrary.activity.RulerActivity
import com.whwq.qujuhuihuawu.R
import app.listeners.RulerScrollListener
import ruler.RulerHolder

class MyHorizontalScrollView(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs, 0) {
    var scrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = scrollListener
        if (listener != null) {
            // The listener must be a RulerScrollListener whose activity binding is set. The offset
            // is divided by the gap and then by the unit, so offset 200, gap 10 and unit 2 give a
            // scale of 10.
            val ruleView = (listener as RulerScrollListener).activity.binding!!.ruleView
            // scroll offset converted to the ruler's scale value
            val scale = l / ruleView.scaleGap / ruleView.scaleUnit
            // The ruler's own listener must be a RulerHolder owned by a RulerActivity, since the
            // text is written through that activity.
            val activity = (ruleView.listener as RulerHolder).owner as RulerActivity
            activity.binding!!.scaleText.setText(activity.getString(R.string.currntScaleIs) + scale)
        }
    }

    interface OnScrollListener
}
