/*
 * The album of the photos the cameras saved (the app's pictures folder), newest first shown.
 * Previous and next step through them; delete removes the shown one (AlbumDeleteListener).
 */
package com.ralrobex.scanlibrary.camera

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.calculator.AlbumDeleteListener
import base.BaseActivity
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.whwq.qujuhuihuawu.R
import files.FileUtils

/**
 * Holds one list of paths, loaded once in onCreate, and the position of the shown photo; show
 * keeps that position inside the list.
 */
class NewAlbumActivity : BaseActivity() {
    var photoPaths: List<String> = emptyList()
    var currentIndex = 0
    var imageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_album)
        imageView = findViewById(R.id.album_image)
        photoPaths = FileUtils.getFilePaths(PathUtils.getExternalAppPicturesPath())
        // An empty folder shows a toast and closes before any button gets a listener, so show
        // never runs on an empty list, where coerceIn(0, -1) would throw.
        if (photoPaths.isEmpty()) {
            Toast.makeText(this, "没有照片了！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Starts on the last path the folder listing returned.
        currentIndex = photoPaths.size - 1
        show(currentIndex)
        findViewById<View>(R.id.album_back).setOnClickListener { finish() }
        findViewById<View>(R.id.album_delete).setOnClickListener(AlbumDeleteListener(this, 1))
        findViewById<View>(R.id.album_previous).setOnClickListener { show(currentIndex - 1) }
        findViewById<View>(R.id.album_next).setOnClickListener { show(currentIndex + 1) }
    }

    private fun show(index: Int) {
        // Clamping makes previous on the first photo and next on the last one redisplay that
        // photo: with 5 paths, show(5) gives index 4 and show(-1) gives 0.
        currentIndex = index.coerceIn(0, photoPaths.size - 1)
        Glide.with(this).load(photoPaths[currentIndex]).into(imageView!!)
    }
}
