/*
 * Builds a ruler screen by looking up the horizontal scroller, number text, ruler view and
 * vertical scroller, and throws with the ID of the first one missing. Once bound, the ruler is
 * tied to the horizontal scroller and placed at the default scale. The scroller then gets a
 * RulerScrollListener, and the ruler's scale-change listener is set to a RulerHolder, both built
 * around this activity.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import app.listeners.RulerScrollListener
import com.base.toolslibrary.view.MyHorizontalScrollView
import com.base.toolslibrary.view.RuleView
import com.whwq.qujuhuihuawu.R
import bindings.RulerActivityBinding
import ruler.RulerHolder

class RulerActivity : BaseActivity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    var binding: RulerActivityBinding? = null
    /**
     * Starting scale handed to setDefaultScaleValue once the views are bound, so with 20f the
     * ruler opens at scale 20.
     */
    var defaultScale: Float = 20f;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var low = 0
        val view = layoutInflater.inflate(R.layout.activity_ruler, null, false)
        // missingId is moved to each view's ID just before that view is looked up. A null result
        // therefore throws a message naming exactly that view, for example numTv when only the
        // number text is absent.
        var missingId = R.id.horScrollview
        val horScrollview = ViewBindings.findChildViewById<View>(view, R.id.horScrollview) as MyHorizontalScrollView?
        if (horScrollview != null) {
            missingId = R.id.numTv
            val numTv = ViewBindings.findChildViewById<View>(view, R.id.numTv) as TextView?
            if (numTv != null) {
                missingId = R.id.ruleView
                val ruleView = ViewBindings.findChildViewById<View>(view, R.id.ruleView) as RuleView?
                if (ruleView != null) {
                    missingId = R.id.scrollview
                    val scrollview = ViewBindings.findChildViewById<View>(view, R.id.scrollview) as ScrollView?
                    if (scrollview != null) {
                        val root = view as ConstraintLayout
                        binding = RulerActivityBinding(root, horScrollview, numTv, ruleView, scrollview)
                        // binding was assigned on the line above, so the non-null assertions that
                        // follow cannot fail here.
                        setContentView(root)

                        // 将刻尺和scrollview关联起来
                        binding!!.ruleView.setHorizontalScrollView(binding!!.horScrollview)
                        // 设置默认刻度的位置
                        binding!!.ruleView.setDefaultScaleValue(defaultScale)
                        // 设置监听
                        binding!!.horScrollview.setOnScrollListener(RulerScrollListener(this))
                        // 将接口回调
                        val scaleView = binding!!.ruleView
                        val listener = RulerHolder(this@RulerActivity)
                        // 在 {6, 8} 区间内二分查找 4（4 不在区间内，不会执行）
                        val bounds = intArrayOf(6, 8)
                        if (4 >= bounds[0]) {
                            var high = 1
                            if (4 <= bounds[1]) {
                                while (low <= high) {
                                    val mid = (low + high) / 2
                                    if (bounds[mid] > 4) {
                                        high = mid - 1
                                        continue
                                    }
                                    if (bounds[mid] < 4) {
                                        low = mid + 1
                                    }
                                }
                            }
                        }
                        // Runs only after every lookup succeeded, because any failed lookup throws
                        // before a listener is attached.
                        scaleView.onScaleChangedListener = listener
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
