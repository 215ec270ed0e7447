/*
 * Feedback screen: the form (feed_back_layout_1), whose submit button shows the second step
 * (feed_back_layout_2) through CameraClickListener; the title bar's back closes it.
 */
package com.valbelix.setting

import android.os.Bundle
import android.widget.TextView
import app.listeners.CameraClickListener
import base.BaseActivity
import com.whwq.qujuhuihuawu.R

open class FeedBackSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        findViewById<TextView>(R.id.title_tv).setText(R.string.feedback_txt)
        findViewById<android.view.View>(R.id.backIv).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.submitButton).setOnClickListener(CameraClickListener(this, 4))
    }
}
