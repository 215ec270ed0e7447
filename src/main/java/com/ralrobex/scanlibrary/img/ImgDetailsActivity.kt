/*
 * Shows a picture (extra "path") and saves it into the album folder: handleImage(true) writes the
 * current image there.
 */
package com.ralrobex.scanlibrary.img

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.drawui.ClearCanvasClick
import app.drawui.ToolbarStyleClick
import android.widget.Toast
import base.BaseActivity
import com.blankj.utilcode.util.PathUtils
import com.whwq.qujuhuihuawu.R
import java.io.File
import java.io.FileOutputStream

class ImgDetailsActivity : BaseActivity() {
    var currentImage: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_img_details)
        // A missing path extra leaves the bitmap null, and so does a file decodeFile cannot read;
        // the image view then stays empty.
        currentImage = intent.getStringExtra("path")?.let { BitmapFactory.decodeFile(it) }
        findViewById<ImageView>(R.id.img_details_image).setImageBitmap(currentImage)
        findViewById<View>(R.id.img_details_save).setOnClickListener(ClearCanvasClick(this, 2))
        findViewById<View>(R.id.img_details_back).setOnClickListener(ToolbarStyleClick(this, 3))
    }

    fun handleImage(save: Boolean) {
        // Without a decoded image, nothing is saved and no toast appears.
        val image = currentImage ?: return
        // handleImage(false) does nothing.
        if (!save) return
        // A new timestamped JPEG goes into the app's pictures folder, which the camera thumbnail
        // and the album read.
        val file = File(PathUtils.getExternalAppPicturesPath(), "${System.currentTimeMillis()}.jpg")
        // use closes the stream even if compress throws; JPEG quality is 95 of 100.
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
    }
}
