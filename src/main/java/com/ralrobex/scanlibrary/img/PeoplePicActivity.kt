/*
 * Shows a portrait picture (extra "path").
 */
package com.ralrobex.scanlibrary.img

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.drawui.DialogDismissClick
import base.BaseActivity
import com.bumptech.glide.Glide
import com.whwq.qujuhuihuawu.R

class PeoplePicActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_people_pic)
        // The path extra is the only input, and Glide loads it asynchronously into the image view.
        // The back view gets DialogDismissClick with this activity.
        Glide.with(this).load(intent.getStringExtra("path")).into(findViewById<ImageView>(R.id.people_pic_image))
        findViewById<View>(R.id.people_pic_back).setOnClickListener(DialogDismissClick(this, 2))
    }
}
