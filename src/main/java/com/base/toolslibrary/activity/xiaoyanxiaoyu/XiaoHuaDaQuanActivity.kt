/*
 * Shows a joke list. onCreate inflates and checks the views, sets the title and the back button,
 * then builds a request for a fixed URL and starts it with a JokeHttpCallback wrapping a
 * JokeResponseHandler that is given this activity. The list is filled only when jokeData delivers
 * a value to the observer registered here, which then installs a vertical layout manager and a
 * JokeAdapter over that list.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu

import adapter.JokeAdapter
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.JokeHttpCallback
import callback.JokeResponseHandler
import com.whwq.qujuhuihuawu.R
import databinding.ActivityXiaohuaDaquanBinding
import base.BaseActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import model.JokeItem
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class XiaoHuaDaQuanActivity : BaseActivity() {

    private var listJoke = ArrayList<JokeItem>()
    lateinit var binding: ActivityXiaohuaDaquanBinding

    /**
     * This is public so code holding the activity can reach it; the observer in onCreate is what
     * turns its values into the list on screen.
     */
    val jokeData = MutableLiveData<ArrayList<JokeItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView and before any binding field is used, since binding
        // is lateinit and reading it earlier throws.
        binding = inflateBinding()
        setContentView(binding.root)


        binding.titleTv.text = "笑话大全"

        binding.backTv.setOnClickListener {
            finish()
        }

        val url =
            System.getProperty("joke.host", "http://v.juhe.cn") + "/joke/content/list?key=YOUR_JUHE_KEY&page=20&sort=desc&time=1418816972"

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(5, TimeUnit.SECONDS)
        clientBuilder.readTimeout(5, TimeUnit.SECONDS)

        val client = clientBuilder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.get()
        val request = requestBuilder.build()
        val call = client.newCall(request)

        val responseHandler = JokeResponseHandler(this@XiaoHuaDaQuanActivity)
        call.enqueue(JokeHttpCallback(responseHandler))

        // The observer is registered with this activity as owner, so each delivered value replaces
        // the adapter with a new JokeAdapter over that list; a null value makes it!! throw.
        jokeData.observe(this) {
            Log.d("ddd==", "解析》》" + it)

            binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recycler.adapter = JokeAdapter(this, it!!)


        }

    }

    // 加载布局并绑定视图，缺少视图时抛出异常
    private fun inflateBinding(): ActivityXiaohuaDaquanBinding {
        val view = layoutInflater.inflate(R.layout.activity_xiaohua_daquan, null, false)
        // This tracks the ID being checked so the exception names the first view not found; for
        // example, if backTv and biaoti_tv exist but recycler does not, the message names
        // recycler.
        var missingId = R.id.backTv
        val backTv = ViewBindings.findChildViewById<View>(view, R.id.backTv) as TextView?
        if (backTv != null) {
            missingId = R.id.biaoti_tv
            val biaotiTv = ViewBindings.findChildViewById<View>(view, R.id.biaoti_tv) as RelativeLayout?
            if (biaotiTv != null) {
                missingId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                if (recycler != null) {
                    missingId = R.id.titleTv
                    val titleTv = ViewBindings.findChildViewById<View>(view, R.id.titleTv) as TextView?
                    if (titleTv != null) {
                        return ActivityXiaohuaDaquanBinding(
                            view as ConstraintLayout,
                            backTv,
                            biaotiTv,
                            recycler,
                            titleTv
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
