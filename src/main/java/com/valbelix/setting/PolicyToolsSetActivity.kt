/*
 * Shows a page whose heading and web content come from the intent that started it. It inflates a
 * layout, requires six children in order, builds a PolicyToolsBinding and sets the root as
 * content. It then reads the TITLE and CONTENT extras into the title and content fields and hands
 * them to the views. The extras are read before the views are filled, so the fields already hold
 * the intent's values when nameTv and the WebView use them. A missing child makes onCreate throw
 * rather than show the page.
 */
package com.valbelix.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.SettingsClickListener
import com.whwq.qujuhuihuawu.R
import databinding.PolicyToolsBinding
import base.BaseActivity

open class PolicyToolsSetActivity : BaseActivity() {
    var binding: PolicyToolsBinding? = null
    @JvmField
    var title = ""
    @JvmField
    var content = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_policy_tools_set, null, false)
        // id of the view looked up last, named in the error if it is missing
        var missingId = R.id.backIv
        // Lookups are nested so each runs only after the one before succeeded, and missingId always names
        // the last one tried.
        val backIv = ViewBindings.findChildViewById(view, R.id.backIv) as ImageView?
        if (backIv != null) {
            missingId = R.id.include_title
            val includeTitle = ViewBindings.findChildViewById(view, R.id.include_title) as ConstraintLayout?
            if (includeTitle != null) {
                missingId = R.id.ll_policy
                val llPolicy = ViewBindings.findChildViewById(view, R.id.ll_policy) as LinearLayout?
                if (llPolicy != null) {
                    missingId = R.id.nameTv
                    val nameTv = ViewBindings.findChildViewById(view, R.id.nameTv) as TextView?
                    if (nameTv != null) {
                        missingId = R.id.title_tv
                        val titleTv = ViewBindings.findChildViewById(view, R.id.title_tv) as TextView?
                        if (titleTv != null) {
                            missingId = R.id.webview
                            val webview = ViewBindings.findChildViewById(view, R.id.webview) as WebView?
                            if (webview != null) {
                                val root = view as ConstraintLayout
                                binding = PolicyToolsBinding(
                                    root, backIv, includeTitle, llPolicy, nameTv, titleTv, webview
                                )
                                setContentView(root)
                                if (intent != null) {
                                    // getStringExtra returns a nullable String, and toString on
                                    // null gives the text "null", so a missing extra shows as that
                                    // word. The empty defaults remain only when intent is null.
                                    title = intent.getStringExtra("TITLE").toString()
                                    content = intent.getStringExtra("CONTENT").toString()
                                }
                                binding!!.backIv.setOnClickListener(SettingsClickListener(this, 4))
                                // The ll_policy block is always hidden on this screen, whatever
                                // the extras hold.
                                binding!!.llPolicy.visibility = View.GONE
                                binding!!.nameTv.text = title
                                // The callers put the page's address in TITLE and leave CONTENT
                                // empty, so an empty CONTENT loads the TITLE address.
                                binding!!.webview.loadUrl(content.ifEmpty { title })
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
