/*
 * Shows a body scan: the picture (extra "path") and what was found in it (extra "info").
 */
package com.ralrobex.scanlibrary.camera

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.calculator.BodyScanCloseListener
import android.widget.TextView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.whwq.qujuhuihuawu.R

class BodyScanDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_body_scan_details)
        // Glide loads the picture at the "path" extra asynchronously, so it appears after onCreate
        // returns.
        Glide.with(this).load(intent.getStringExtra("path")).into(findViewById<ImageView>(R.id.body_scan_image))
        // A missing "info" extra leaves the text empty.
        findViewById<TextView>(R.id.body_scan_info).text = intent.getStringExtra("info")
        findViewById<View>(R.id.body_scan_close).setOnClickListener(BodyScanCloseListener(this, 1))
    }
}
