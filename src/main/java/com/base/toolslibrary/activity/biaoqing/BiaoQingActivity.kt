/*
 * Shows a bundled HTML page. It binds the back text, title container, title text and WebView, lets
 * the back text close the screen, and loads biaoqing.html from the app's assets with JavaScript
 * on.
 */
package com.base.toolslibrary.activity.biaoqing

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.whwq.qujuhuihuawu.R
import base.BaseActivity
import bindings.BiaoQingActivityBinding
import android.webkit.WebView

class BiaoQingActivity : BaseActivity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * Set once in onCreate after every lookup succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BiaoQingActivityBinding;

    /**
     * Silences the lint warning about the JavaScript setting enabled on the WebView below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_biaoqing, null, false)
        // Each lookup first moves missingId to its own ID, so a null result ends in an exception
        // naming that view, such as titleTv when only the title text is missing.
        var missingId = R.id.backTv
        val backTv = ViewBindings.findChildViewById<View>(view, R.id.backTv) as TextView?
        if (backTv != null) {
            missingId = R.id.biaoti_tv
            val biaotiTv = ViewBindings.findChildViewById<View>(view, R.id.biaoti_tv) as RelativeLayout?
            if (biaotiTv != null) {
                missingId = R.id.titleTv
                val titleTv = ViewBindings.findChildViewById<View>(view, R.id.titleTv) as TextView?
                if (titleTv != null) {
                    missingId = R.id.webView
                    val webView = ViewBindings.findChildViewById<View>(view, R.id.webView) as WebView?
                    if (webView != null) {
                        val root = view as ConstraintLayout
                        binding = BiaoQingActivityBinding(root, backTv, biaotiTv, titleTv, webView)
                        setContentView(root)

                        binding.backTv.setOnClickListener { finish() }

                        binding.webView.settings.javaScriptEnabled = true

                        binding.webView.loadUrl("file:///android_asset/biaoqing.html");
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
