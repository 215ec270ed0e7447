/*
 * Shows a horoscope screen for one zodiac sign. onCreate reads the sign name from the intent extra
 * "name", puts it in the "me" query parameter of the request URL, and starts the call with a
 * StarHttpCallback wrapping a StarResponseHandler that is given this activity. Results are read
 * through the observer on starData, which is public so code holding the activity can reach it. The
 * views are bound by inflateBinding, which stops with an exception if any of its six views is
 * missing.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.y0_2
import androidx.lifecycle.s_2
import callback.StarHttpCallback
import callback.StarResponseHandler
import com.whwq.qujuhuihuawu.R
import databinding.FileUtil
import g.g_2
import jm.b0_2
import jm.z_2
import model.StarData
import nm.e_2
import java.util.Objects
import java.util.concurrent.TimeUnit

class XingZuoYunShiActivity : g_2() {

    lateinit var binding: FileUtil
    /**
     * This stays empty until onCreate assigns it from the intent, which happens before the URL is
     * built from it.
     */
    var zodiacName: String =
        ""

    val starData = s_2<StarData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)

        // The cast to a non-null String throws if the intent carries no "name" extra, ending
        // onCreate before any request is made.
        zodiacName = intent.getStringExtra("name") as String

        binding.backTv.setOnClickListener {
            finish()
        }

        val url =
            "https://whyta.cn/api/tx/xingzuo?key=YOUR_WHYTA_KEY&me=$zodiacName"


        var okHttpClient = z_2.a_2()
        okHttpClient.a(5, TimeUnit.SECONDS)
        okHttpClient.a(5, TimeUnit.SECONDS)

        var accessTokenGP = z_2(okHttpClient)
        var requestBuilder = b0_2.a_2()
        requestBuilder.g(url)
        requestBuilder.c()
        var requestBody = requestBuilder.b()
        var call = accessTokenGP.a(requestBody)

        var call1 = StarResponseHandler(this@XingZuoYunShiActivity)
        (call as e_2).z(StarHttpCallback(call1))

        starData.observe(this) {
            Log.d("ddd==", "解析》》" + it)

            // This throws NullPointerException when a null value is delivered, before any view is
            // touched.
            Objects.requireNonNull(it)
            binding.tvStar.text = "null座"
            binding.tvDate.text = null
            binding.tvContent.text = null

        }
    }

    // 加载布局并绑定视图，缺少视图时抛出异常
    private fun inflateBinding(): FileUtil {
        val view = layoutInflater.inflate(R.layout.activity_xingzuo_yunshi, null, false)
        // This holds the ID being looked up so the exception names the first missing view; with
        // backTv through grade present but tit_tv absent, the message names tit_tv.
        var missingId = R.id.backTv
        val backTv = y0_2.c(view, R.id.backTv) as TextView?
        if (backTv != null) {
            missingId = R.id.biaoti_tv
            val biaotiTv = y0_2.c(view, R.id.biaoti_tv) as RelativeLayout?
            if (biaotiTv != null) {
                missingId = R.id.content
                val content = y0_2.c(view, R.id.content) as TextView?
                if (content != null) {
                    missingId = R.id.grade
                    val grade = y0_2.c(view, R.id.grade) as TextView?
                    if (grade != null) {
                        missingId = R.id.tit_tv
                        val titTv = y0_2.c(view, R.id.tit_tv) as TextView?
                        if (titTv != null) {
                            missingId = R.id.titleTv
                            val titleTv = y0_2.c(view, R.id.titleTv) as TextView?
                            if (titleTv != null) {
                                return FileUtil(
                                    view as LinearLayout,
                                    backTv,
                                    biaotiTv,
                                    content,
                                    grade,
                                    titTv,
                                    titleTv
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
