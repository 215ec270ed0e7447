/*
 * URL encoding (UTF-8): encodes or decodes the text typed, shows and copies the result, and goes
 * back, each through the merged listeners built with this screen.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.listeners.ClipboardClickListener
import app.listeners.PolicyClickListener
import app.listeners.TextDecodeClickListener
import app.listeners.TextEncodeClickListener
import base.BaseActivity
import bindings.TitleBarBinding
import com.google.android.material.textfield.TextInputLayout
import com.whwq.qujuhuihuawu.R

/**
 * The view fields are lateinit and are assigned only in onCreate, so reading them earlier throws
 * UninitializedPropertyAccessException. They are public, so anything holding this activity can
 * reach the input, the result panel and the result text.
 */
class Utf8Activity : BaseActivity() {
    lateinit var inputEdit: EditText
    lateinit var inputLayout: TextInputLayout
    lateinit var contentLayout: ViewGroup
    lateinit var resultLayout: View
    lateinit var resultText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_code)
        // Binding the included title bar gives typed access to its title and back views.
        val titleBar = TitleBarBinding.bind(findViewById(R.id.include_title))
        titleBar.titleView.text = "URL编码"
        inputEdit = findViewById(R.id.textInput)
        inputLayout = findViewById(R.id.textInputLayout)
        contentLayout = findViewById(R.id.actionTarget)
        resultLayout = findViewById(R.id.resultPanel)
        resultText = findViewById(R.id.resultText)
        // Every listener here is built with this activity and kind 0.
        titleBar.backView.setOnClickListener(PolicyClickListener(this, 0))
        // Encode and decode use separate listener classes, one per button.
        findViewById<View>(R.id.encodeButton).setOnClickListener(TextEncodeClickListener(this, 0))
        findViewById<View>(R.id.decodeButton).setOnClickListener(TextDecodeClickListener(this, 0))
        // Copy has its own listener, also built with this activity.
        findViewById<View>(R.id.copyButton).setOnClickListener(ClipboardClickListener(this, 0))
    }
}
