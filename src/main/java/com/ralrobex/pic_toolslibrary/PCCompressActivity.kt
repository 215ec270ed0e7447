/*
 * Picture compress: after the storage permission, pick a picture; it is written again as a JPEG
 * at quality 50 under 图片压缩, and the sizes before and after are shown.
 */
package com.ralrobex.pic_toolslibrary

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.image.GalleryPickListener
import app.image.ImageLoader
import app.listeners.CameraClickListener
import app.listeners.SettingsClickListener
import base.BaseActivity
import com.whwq.qujuhuihuawu.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import tools.FileUtils

class PCCompressActivity : BaseActivity() {
    /**
     * The last file written. It is null until the first compression succeeds.
     */
    var savedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pc_compress)
        // Both buttons use listener classes given kind 2. Their behaviour is decided in those
        // classes.
        findViewById<android.view.View>(R.id.backButton).setOnClickListener(CameraClickListener(this, 2))
        findViewById<android.view.View>(R.id.selectButton).setOnClickListener(SettingsClickListener(this, 2))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK) return
        val path = ImageLoader.getPath(this, data?.data)
        // The loader is given 4096 by 4096 as its limits.
        val bitmap = ImageLoader.loadBitmap(path, 4096, 4096)
        if (bitmap == null) {
            Toast.makeText(this, R.string.pic_unreadable, Toast.LENGTH_SHORT).show()
            return
        }
        val dir = File(FileUtils.getRootPath() + "/图片压缩/")
        // Creates the folder when it is missing. The result of mkdirs is not checked.
        dir.mkdirs()
        // Names carry the time to the second, as yyyyMMdd-HH-mm-ss. Two compressions within the
        // same second write to the same name.
        val file = File(dir, "Image-" + SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(Date()) + ".jpg")
        // use closes the stream even if compress throws. Quality 50 is applied to the decoded
        // bitmap, not to the original file.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        savedFile = file
        findViewById<ImageView>(R.id.previewImage).setImageBitmap(bitmap)
        // Both sizes are shown in KiB as floats. For example, a 2,048,000-byte file shows 2000.0.
        // The first size is the file picked from the gallery, and the second is the JPEG written
        // here.
        findViewById<TextView>(R.id.resultText).text =
            getString(R.string.compress_result, File(path!!).length() / 1024f, file.length() / 1024f, file.path)
    }

    /**
     * Ties the gallery pick to REQUEST_CODE, so its result is handled by onActivityResult here.
     */
    class Listener(activity: PCCompressActivity) : GalleryPickListener(activity, REQUEST_CODE, R.string.please_examine_premiss)

    companion object {
        const val REQUEST_CODE = 107
    }
}
