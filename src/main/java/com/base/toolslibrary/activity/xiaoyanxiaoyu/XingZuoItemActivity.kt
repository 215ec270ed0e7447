/*
 * Shows a three-column grid of star signs. onCreate inflates and checks the views, wires the back
 * button, fills items with twelve StarSign entries of an icon resource and a name, and hands that
 * list to a StarSignAdapter. The grid follows insertion order, read left to right with three per
 * row, so the twelve entries make four rows.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu

import adapter.StarSignAdapter
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.whwq.qujuhuihuawu.R
import databinding.ActivityXingZuoItemBinding
import base.BaseActivity
import model.GridSpacingItemDecoration
import model.StarSign
import java.util.ArrayList

class XingZuoItemActivity : BaseActivity() {

    lateinit var binding: ActivityXingZuoItemBinding

    /**
     * This is the same list instance the adapter receives, and it is fully filled before the
     * adapter is set.
     */
    val items: MutableList<StarSign> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)

        binding.backTv.setOnClickListener {
            finish()
        }

        val pisces = StarSign(R.drawable.shuangyu_ic, "双鱼")
        val scorpio = StarSign(R.drawable.tianxie_ic, "天蝎")
        items.add(pisces)
        items.add(scorpio)
        val leo = StarSign(R.drawable.shizi_ic, "狮子")
        val gemini = StarSign(R.drawable.shuangzi_ic, "双子")
        items.add(leo)
        items.add(gemini)
        val virgo = StarSign(R.drawable.chunv_ic, "处女")
        val sagittarius = StarSign(R.drawable.sheshou_ic, "射手")
        items.add(virgo)
        items.add(sagittarius)
        val aries = StarSign(R.drawable.baiyang_ic, "白羊")
        val capricorn = StarSign(R.drawable.mojie_ic, "摩羯")
        items.add(aries)
        items.add(capricorn)
        val cancer = StarSign(R.drawable.juxie_ic, "巨蟹")
        val taurus = StarSign(R.drawable.jinniu_ic, "金牛")
        items.add(cancer)
        items.add(taurus)
        val libra = StarSign(R.drawable.tianping_ic, "天秤")
        val aquarius = StarSign(R.drawable.shuiping_ic, "水瓶")
        items.add(libra)
        items.add(aquarius)

        binding.xingzuoRv.layoutManager =
            GridLayoutManager(this, 3)
        // The product is truncated by toInt, so at a density of 1.33 the 10.64 becomes 10 px, and
        // at 2.75 the 22.0 stays 22 px.
        val equalSpacing = (8 * resources.displayMetrics.density).toInt()   // 8dp -> px

        // 3 列
        binding.xingzuoRv.addItemDecoration(GridSpacingItemDecoration(3, equalSpacing, true))
        binding.xingzuoRv.adapter = StarSignAdapter(this, items)


    }

    // 加载布局并绑定视图，缺少视图时抛出异常
    private fun inflateBinding(): ActivityXingZuoItemBinding {
        val view = layoutInflater.inflate(R.layout.activity_xing_zuo_item, null, false)
        // This records the ID under test so the exception names the first missing view; if backTv,
        // biaoti_tv and titleTv are found but xingzuo_rv is not, it names xingzuo_rv.
        var missingId = R.id.backTv
        val backTv = ViewBindings.findChildViewById<View>(view, R.id.backTv) as TextView?
        if (backTv != null) {
            missingId = R.id.biaoti_tv
            val biaotiTv = ViewBindings.findChildViewById<View>(view, R.id.biaoti_tv) as RelativeLayout?
            if (biaotiTv != null) {
                missingId = R.id.titleTv
                val titleTv = ViewBindings.findChildViewById<View>(view, R.id.titleTv) as TextView?
                if (titleTv != null) {
                    missingId = R.id.xingzuo_rv
                    val xingzuoRv = ViewBindings.findChildViewById<View>(view, R.id.xingzuo_rv) as RecyclerView?
                    if (xingzuoRv != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return ActivityXingZuoItemBinding(view as LinearLayout, backTv, biaotiTv, titleTv, xingzuoRv)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
