/*
 * Shows a photo taken for picture styling (the telescope camera's type 9 hands it over).
 */
package com.ralrobex.scanlibrary.img

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.whwq.qujuhuihuawu.R

class PicStyleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pic_style)
        // Reads the "path" extra that start puts; Glide loads it asynchronously into the image
        // view.
        Glide.with(this).load(intent.getStringExtra("path")).into(findViewById<ImageView>(R.id.pic_style_image))
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, path: String) {
            // The extra key must stay "path" to match what onCreate reads.
            activity.startActivity(Intent(activity, PicStyleActivity::class.java).putExtra("path", path))
        }
    }
}
