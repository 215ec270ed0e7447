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
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.MutableLiveData
import callback.StarHttpCallback
import callback.StarResponseHandler
import com.whwq.qujuhuihuawu.R
import databinding.ActivityXingzuoYunshiBinding
import base.BaseActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import model.StarData
import java.util.Objects
import java.util.concurrent.TimeUnit

class XingZuoYunShiActivity : BaseActivity() {

    lateinit var binding: ActivityXingzuoYunshiBinding
    /**
     * This stays empty until onCreate assigns it from the intent, which happens before the URL is
     * built from it.
     */
    var zodiacName: String =
        ""

    val starData = MutableLiveData<StarData>()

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
            System.getProperty("horoscope.host", "https://whyta.cn") + "/api/tx/xingzuo?key=YOUR_WHYTA_KEY&me=$zodiacName"


        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(5, TimeUnit.SECONDS)
        clientBuilder.readTimeout(5, TimeUnit.SECONDS)

        val client = clientBuilder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.get()
        val request = requestBuilder.build()
        val call = client.newCall(request)

        val responseHandler = StarResponseHandler(this@XingZuoYunShiActivity)
        call.enqueue(StarHttpCallback(responseHandler))

        starData.observe(this) {
            Log.d("ddd==", "解析》》" + it)

            // This throws NullPointerException when a null value is delivered, before any view is
            // touched.
            Objects.requireNonNull(it)
            binding.tvStar.text = "${it.name}座"
            binding.tvDate.text = it.date
            binding.tvContent.text = it.content

        }
    }

    // 加载布局并绑定视图，缺少视图时抛出异常
    private fun inflateBinding(): ActivityXingzuoYunshiBinding {
        val view = layoutInflater.inflate(R.layout.activity_xingzuo_yunshi, null, false)
        // This holds the ID being looked up so the exception names the first missing view; with
        // backTv through grade present but tit_tv absent, the message names tit_tv.
        var missingId = R.id.backTv
        val backTv = ViewBindings.findChildViewById<View>(view, R.id.backTv) as TextView?
        if (backTv != null) {
            missingId = R.id.biaoti_tv
            val biaotiTv = ViewBindings.findChildViewById<View>(view, R.id.biaoti_tv) as RelativeLayout?
            if (biaotiTv != null) {
                missingId = R.id.content
                val content = ViewBindings.findChildViewById<View>(view, R.id.content) as TextView?
                if (content != null) {
                    missingId = R.id.grade
                    val grade = ViewBindings.findChildViewById<View>(view, R.id.grade) as TextView?
                    if (grade != null) {
                        missingId = R.id.tit_tv
                        val titTv = ViewBindings.findChildViewById<View>(view, R.id.tit_tv) as TextView?
                        if (titTv != null) {
                            missingId = R.id.titleTv
                            val titleTv = ViewBindings.findChildViewById<View>(view, R.id.titleTv) as TextView?
                            if (titleTv != null) {
                                return ActivityXingzuoYunshiBinding(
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
