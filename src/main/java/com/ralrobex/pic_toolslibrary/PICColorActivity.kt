/*
 * The colour tool the main menu's tool button opens: pick a picture from the gallery, touch it,
 * and the colour under the finger is shown as a swatch and as #AARRGGBB and RGB text.
 */
package com.ralrobex.pic_toolslibrary

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.image.ImageLoader
import base.BaseActivity
import com.whwq.qujuhuihuawu.R
import cyrira.ui.FinishOnClickListener

class PICColorActivity : BaseActivity() {
    /**
     * Null until a picture loads. Until then pick ignores every touch.
     */
    var bitmap: Bitmap? = null
    var pickedColor = Color.TRANSPARENT
    lateinit var image: ImageView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pic_color)
        image = findViewById(R.id.image)
        findViewById<android.view.View>(R.id.backButton).setOnClickListener(FinishOnClickListener(this))
        findViewById<android.view.View>(R.id.selectButton).setOnClickListener {
            // Asks for any image content. The result comes back to onActivityResult with
            // REQUEST_CODE.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
        }
        image.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) pick(event.x, event.y)
            // Returning true keeps the view receiving the MOVE events that follow a DOWN.
            true
        }
    }

    /** Shows the colour of the picture's pixel under the view point (x, y); points off the picture are ignored. */
    fun pick(x: Float, y: Float) {
        val bm = bitmap ?: return
        val inverse = Matrix()
        // The inverse of the image matrix maps view coordinates back to bitmap pixels.
        image.imageMatrix.invert(inverse)
        // Padding is subtracted first because the image matrix places the picture inside the
        // padding. For example, with no padding and a plain 0.5 scale, a touch at (100,40) maps to
        // pixel (200,80).
        val point = floatArrayOf(x - image.paddingLeft, y - image.paddingTop)
        inverse.mapPoints(point)
        // toInt truncates toward zero, so a point just left of or above the picture, such as -0.5,
        // still lands on column or row 0.
        val px = point[0].toInt()
        val py = point[1].toInt()
        // Points outside the bitmap are ignored, so the last colour stays shown.
        if (px < 0 || py < 0 || px >= bm.width || py >= bm.height) return
        pickedColor = bm.getPixel(px, py)
        findViewById<android.view.View>(R.id.colorView).setBackgroundColor(pickedColor)
        // The colour prints as eight hex digits in ARGB order. For example, opaque red gives
        // #FFFF0000 R255 G0 B0.
        findViewById<TextView>(R.id.colorText).text = String.format(
            "#%08X  R%d G%d B%d", pickedColor, Color.red(pickedColor), Color.green(pickedColor), Color.blue(pickedColor)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK) return
        // Loaded with 1024 by 1024 as the loader's limits.
        val bm = ImageLoader.loadBitmap(ImageLoader.getPath(this, data?.data), 1024, 1024)
        if (bm == null) {
            Toast.makeText(this, R.string.pic_unreadable, Toast.LENGTH_SHORT).show()
            return
        }
        // The bitmap is only replaced after a successful load, so a failed pick keeps the previous
        // picture usable.
        bitmap = bm
        image.setImageBitmap(bm)
    }

    companion object {
        const val REQUEST_CODE = 102
    }
}
