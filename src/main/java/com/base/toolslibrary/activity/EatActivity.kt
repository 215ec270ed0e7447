/*
 * Shows a web page under a title bar. It inflates the layout, binds the title bar and WebView,
 * reads the page address from the launching intent's "KEY" extra, enables JavaScript and loads
 * that address.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.webkit.WebView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.whwq.qujuhuihuawu.R
import bindings.EatActivityBinding
import bindings.TitleBarBinding

class EatActivity : BaseActivity() {
    var binding: EatActivityBinding? = null;
    var url = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_eat, null, false)
        // Holds the ID to report if a lookup fails. It starts at the title bar and moves to the
        // WebView only once the title bar was found, so the exception names the first missing
        // view.
        var missingId = R.id.include_title
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.include_title)
        if (titleView != null) {
            val titleBar = TitleBarBinding.bind(titleView)
            val webview = ViewBindings.findChildViewById<View>(view, R.id.webview) as WebView?
            if (webview != null) {
                val root = view as ConstraintLayout
                binding = EatActivityBinding(root, titleBar, webview)
                setContentView(root)

                if (intent != null) {
                    // When the extra is absent, getStringExtra returns null and toString turns
                    // that into the text "null", which is then loaded as the address.
                    url = intent.getStringExtra("KEY").toString()
                }

                binding!!.webview.settings.javaScriptEnabled = true // 启用 JavaScript

                binding!!.webview.loadUrl(url)
                return
            }
            missingId = R.id.webview
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
