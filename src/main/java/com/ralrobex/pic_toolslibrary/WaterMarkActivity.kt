/*
 * Lets the user pick an image, type watermark text, choose a line-padding style with a toggle, and
 * adjust three sliders, with a live preview. A picked image, a text edit or a slider move all run
 * the same steps. Each reads the text field, pads it with newlines according to the checked toggle
 * button, and builds a WaterMarkParams from that text, position and the three slider values. It
 * then renders with WaterMarkRenderer and shows its resultBitmap in the image view. The loaded
 * bitmap, text and params live in fields that all these listeners share. onCreate must run first,
 * because every listener dereferences binding with !!.
 */
package com.ralrobex.pic_toolslibrary

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout

import cyrira.ui.WaterMarkColorClickListener
import cyrira.ui.WaterMarkTypeCheckListener
import cyrira.ui.WaterMarkTaskRunnable

import androidx.transition.TransitionManager
import androidx.transition.AutoTransition

import ca.WaterMarkBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.whwq.qujuhuihuawu.R

import app.image.AppUtil
import app.image.ImageLoader
import app.image.PermissionGate

import base.BaseActivity

import i8.NavigationClickListener
import i8.SelectImageClickListener

import com.gyf.immersionbar.ImmersionBar

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import androidx.core.content.ContextCompat

import render.WaterMarkRenderer
import mark.WaterMarkLayer
import mark.WaterMarkParams

/**
 * Hosts the watermark editor; the fields below are read and written both by the listeners built in
 * onCreate and by the helper classes that receive this activity.
 */
class WaterMarkActivity : BaseActivity() {

    companion object{
        const val DEFAULT_INDEX=0
        const val REQUEST_CODE = 101
    }

    /**
     * Assigned once in onCreate before any listener is registered; all later code reads it with
     * !!, so nothing may touch it before onCreate finishes binding.
     */
    var binding: WaterMarkBinding? = null
    /**
     * The picked image as returned by loadBitmap; it stays null until a pick succeeds, and it is
     * what the preview shows when the text field is empty.
     */
    var watermarkBitmap: Bitmap? = null
    /**
     * Replaced by a brand-new object on every render instead of being updated in place, so it
     * always holds the settings of the most recent preview.
     */
    var watermarkParams: WaterMarkParams? = null
    /**
     * Ties the picker launch in WaterMarkPermissionListener to the result handling in
     * onActivityResult; both sides must use this same value (the companion's REQUEST_CODE).
     */
    /**
     * Only created here; its MIME type and multi-select flag are set in onCreate, so launching it
     * before onCreate would open an unconfigured chooser.
     */
    val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT)
    /**
     * Text actually handed to the renderer: the typed text plus zero, one or two trailing newlines
     * chosen by the toggle. If no toggle button is checked, the branch chain assigns nothing and
     * the previous value is reused.
     */
    var watermarkText = ""
    /**
     * Copied into every WaterMarkParams; it starts at -1 and is never assigned anywhere in this
     * class, only read.
     */
    var position = -1

    /**
     * Collects the chosen file paths, loads the first one as a bitmap, turns the select button
     * into a re-pick button, then renders a preview if text is present or shows the error
     * otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //        请求码相同 并且请求成功
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Every chosen path is gathered here, but only index 0 is loaded below.
            val allPicList = ArrayList<String>()
            if (data == null) {
                return
            }
            // Because multi-select is allowed, several picks arrive through clipData; a single
            // pick arrives as data.data. Example: choosing three photos gives itemCount 3 and
            // three paths, of which only the first is shown.
            if (data.clipData != null) {
                val itemCount = data.clipData!!.itemCount
                for (i in 0 until itemCount) {
                    val item = data.clipData!!.getItemAt(i)
                    val picPath = ImageLoader.getPath(applicationContext, item.uri)
                    allPicList.add(picPath)
                }
            } else {
                val picPath = ImageLoader.getPath(applicationContext, data.data)
                allPicList.add(picPath)
            }
//     选择新照片后，要改换一下，
            TransitionManager.beginDelayedTransition(binding!!.contentLayout, AutoTransition())
            // Moves the select button to the bottom-end corner of its RelativeLayout and relabels
            // it, so after the first pick it acts as a re-pick button over the preview.
            val relativeLayoutParams =
                binding!!.selectButton.layoutParams as RelativeLayout.LayoutParams
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            binding!!.selectButton.layoutParams = relativeLayoutParams
            binding!!.selectButton.setText(R.string.reelect_pic)
            binding!!.imageView.visibility = View.VISIBLE
            watermarkBitmap =
                ImageLoader.loadBitmap(allPicList[0], 1024, 1024)
//            照片过大，无法压缩成展示大小，所以提示用户，更换图片
            if (watermarkBitmap == null) {
                Toast.makeText(
                    this,
                    "图片尺寸过大，无法使用，请更换小尺寸的图",
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            // Same empty-text rule as the text and slider listeners: show the input error and the
            // plain bitmap instead of rendering.
            if (TextUtils.isEmpty(binding!!.textInputEditText.text.toString())) {
                binding!!.textInputLayout.error = getString(R.string.please_input_shuiying)
                binding!!.textInputLayout.isErrorEnabled = true
                binding!!.imageView.setImageBitmap(watermarkBitmap)
            } else {
                // Toggle b1 uses the text as typed, b2 appends one newline and b3 appends two; for
                // input "logo" that gives "logo", "logo\n" or "logo\n\n".
                if (binding!!.toggle.checkedButtonId == R.id.b1) {
                    watermarkText = binding!!.textInputEditText.text.toString()
                } else if (binding!!.toggle.checkedButtonId == R.id.b2) {
                    watermarkText = ("${binding!!.textInputEditText.text}\n")
                } else if (binding!!.toggle.checkedButtonId == R.id.b3) {
                    watermarkText = ("${binding!!.textInputEditText.text}\n\n")
                }
                // Inside apply, a bare position would resolve to the params' own property, so the
                // activity's value is reached through this@WaterMarkActivity.
                watermarkParams = WaterMarkParams(watermarkText).apply {
                    position = this@WaterMarkActivity.position
                    // seekBar3 feeds mirror, seekBar2 the scale factor as a Double, and seekBar1
                    // the rotation; slider integers pass through unchanged, so progress 45 on
                    // seekBar1 becomes rotation 45 and progress 3 on seekBar2 becomes factor 3.0.
                    mirror = binding!!.seekBar3.progress
                    scale.factor = binding!!.seekBar2.progress.toDouble()
                    rotation = binding!!.seekBar1.progress
                }
                // A new renderer is built for each preview with empty layer and params lists and
                // the flag true; only its resultBitmap is used afterwards.
                val waterMarkRenderer = WaterMarkRenderer(
                    this,
                    watermarkBitmap,
                    null,
                    ArrayList<WaterMarkLayer>(),
                    watermarkParams!!,
                    ArrayList<WaterMarkParams>(),
                    true
                )
                binding!!.imageView.setImageBitmap(
                    waterMarkRenderer.resultBitmap
                )
            }
        }
    }

    /**
     * Binds views by hand, styles the system bars and toolbar, prepares the picker intent and
     * wires every listener. Order matters: binding is created before setContentView and before any
     * listener that reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the inflated root itself becomes the content view further
        // down.
        val view = layoutInflater.inflate(R.layout.activity_water_mark, null, false)
        // 布局中缺少必需的控件时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button1 = ViewBindings.findChildViewById<View>(view, R.id.b1) as MaterialButton? ?: missingView(R.id.b1)
        val button2 = ViewBindings.findChildViewById<View>(view, R.id.b2) as MaterialButton? ?: missingView(R.id.b2)
        val button3 = ViewBindings.findChildViewById<View>(view, R.id.b3) as MaterialButton? ?: missingView(R.id.b3)
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.img) as ImageView? ?: missingView(R.id.img)
        val contentLayout = ViewBindings.findChildViewById<View>(view, R.id.root) as LinearLayout? ?: missingView(R.id.root)
        val seekBar1 = ViewBindings.findChildViewById<View>(view, R.id.seekbar1) as DiscreteSeekBar? ?: missingView(R.id.seekbar1)
        val seekBar2 = ViewBindings.findChildViewById<View>(view, R.id.seekbar2) as DiscreteSeekBar? ?: missingView(R.id.seekbar2)
        val seekBar3 = ViewBindings.findChildViewById<View>(view, R.id.seekbar3) as DiscreteSeekBar? ?: missingView(R.id.seekbar3)
        val textInputEditText =
            ViewBindings.findChildViewById<View>(view, R.id.textInputEditText) as TextInputEditText? ?: missingView(R.id.textInputEditText)
        val textInputLayout =
            ViewBindings.findChildViewById<View>(view, R.id.textInputLayout) as TextInputLayout? ?: missingView(R.id.textInputLayout)
        val toggle = ViewBindings.findChildViewById<View>(view, R.id.toggle) as MaterialButtonToggleGroup? ?: missingView(R.id.toggle)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: missingView(R.id.toolbar)
        val selectButton = ViewBindings.findChildViewById<View>(view, R.id.xztp) as MaterialButton? ?: missingView(R.id.xztp)
        val colorCard = ViewBindings.findChildViewById<View>(view, R.id.ys) as CardView? ?: missingView(R.id.ys)
        val colorCard1 = ViewBindings.findChildViewById<View>(view, R.id.ys1) as CardView? ?: missingView(R.id.ys1)
        // The layout root is cast directly; any root type other than CoordinatorLayout throws
        // ClassCastException here.
        val rootLayout = view as CoordinatorLayout
        binding = WaterMarkBinding(
            rootLayout, button1, button2, button3,
            imageView, contentLayout, seekBar1, seekBar2, seekBar3, textInputEditText,
            textInputLayout, toggle, toolbar, selectButton, colorCard,
            colorCard1
        )
        setContentView(rootLayout)
        ImmersionBar.with(this).apply {
            navigationBarWithKitkatEnable(true)
            navigationBarColor(R.color.appbarColor)
            statusBarColor(R.color.backgroundColor)
            statusBarDarkFont(true)
            init()
        }
        binding!!.toolbar.title = getString(R.string.water_pic)
        // supportActionBar is non-null only because setSupportActionBar ran just before it; the !!
        // calls on the next lines depend on that order.
        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        binding!!.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
        //        点击按钮选择图片
        pickImageIntent.type = "image/*"
        pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        binding!!.selectButton.setOnClickListener(SelectImageClickListener(this, 1))
        binding!!.toggle.addOnButtonCheckedListener(WaterMarkTypeCheckListener(this))
//        监听水印文字输入变化，为空时显示错误提醒
        binding!!.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
//                先取消错误提醒
                binding!!.textInputLayout.isErrorEnabled = false
            }

            // Runs after the field already holds the new text, so reading the widget gives the
            // current value. Clearing the field restores the unwatermarked bitmap, and any other
            // text re-renders with the current toggle and slider values.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(binding!!.textInputEditText.text.toString())) {
                    binding!!.textInputLayout.error = getString(R.string.please_input_shuiying)
                    binding!!.textInputLayout.isErrorEnabled = true
//                      显示不带水印文字的原图
                    binding!!.imageView.setImageBitmap(watermarkBitmap)
                } else {
                    if (binding!!.toggle.checkedButtonId == R.id.b1) {
                        watermarkText = binding!!.textInputEditText.text.toString()
                    } else if (binding!!.toggle.checkedButtonId == R.id.b2) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n")
                    } else if (binding!!.toggle.checkedButtonId == R.id.b3) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n\n")
                    }
                    watermarkParams = WaterMarkParams(watermarkText).apply {
                        position = this@WaterMarkActivity.position
                        mirror = binding!!.seekBar3.progress
                        scale.factor = binding!!.seekBar2.progress.toDouble()
                        rotation = binding!!.seekBar1.progress
                    }
                    val waterMarkRenderer = WaterMarkRenderer(
                        this@WaterMarkActivity,
                        watermarkBitmap,
                        null,
                        ArrayList<WaterMarkLayer>(),
                        watermarkParams!!,
                        ArrayList<WaterMarkParams>(),
                        true
                    )
                    binding!!.imageView.setImageBitmap(
                        waterMarkRenderer.resultBitmap
                    )
                }
            }

            // All work happens in onTextChanged, so nothing is needed after the edit.
            override fun afterTextChanged(s: Editable?) {
            }
        })
        //        点击水印颜色按钮
        binding!!.colorCard.setOnClickListener(WaterMarkColorClickListener(this))
        // Rotation slider. fromUser is not checked, so programmatic changes re-render too. Each
        // render re-reads all three sliders, so moving one never resets the others.
        binding!!.seekBar1.setOnProgressChangeListener(object :
            DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                // Even slider moves show the empty-text error, prompting for text before any
                // watermark can be previewed.
                if (TextUtils.isEmpty(binding!!.textInputEditText.text.toString())) {
                    binding!!.textInputLayout.error = getString(R.string.please_input_shuiying)
                    binding!!.textInputLayout.isErrorEnabled = true
                    binding!!.imageView.setImageBitmap(watermarkBitmap)
                } else {
                    if (binding!!.toggle.checkedButtonId == R.id.b1) {
                        watermarkText = binding!!.textInputEditText.text.toString()
                    } else if (binding!!.toggle.checkedButtonId == R.id.b2) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n")
                    } else if (binding!!.toggle.checkedButtonId == R.id.b3) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n\n")
                    }
                    watermarkParams = WaterMarkParams(watermarkText).apply {
                        position = this@WaterMarkActivity.position
                        mirror = binding!!.seekBar3.progress
                        scale.factor = binding!!.seekBar2.progress.toDouble()
                        rotation = binding!!.seekBar1.progress
                    }
                    val waterMarkRenderer = WaterMarkRenderer(
                        this@WaterMarkActivity,
                        watermarkBitmap,
                        null,
                        ArrayList<WaterMarkLayer>(),
                        watermarkParams!!,
                        ArrayList<WaterMarkParams>(),
                        true
                    )
                    binding!!.imageView.setImageBitmap(
                        waterMarkRenderer.resultBitmap
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            }
        })
        // Scale slider; it follows the same render path as seekBar1, and its progress is converted
        // to Double for scale.factor.
        binding!!.seekBar2.setOnProgressChangeListener(object :
            DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                if (TextUtils.isEmpty(binding!!.textInputEditText.text.toString())) {
                    binding!!.textInputLayout.error = getString(R.string.please_input_shuiying)
                    binding!!.textInputLayout.isErrorEnabled = true
                    binding!!.imageView.setImageBitmap(watermarkBitmap)
                } else {
                    if (binding!!.toggle.checkedButtonId == R.id.b1) {
                        watermarkText = binding!!.textInputEditText.text.toString()
                    } else if (binding!!.toggle.checkedButtonId == R.id.b2) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n")
                    } else if (binding!!.toggle.checkedButtonId == R.id.b3) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n\n")
                    }
                    watermarkParams = WaterMarkParams(watermarkText).apply {
                        position = this@WaterMarkActivity.position
                        mirror = binding!!.seekBar3.progress
                        scale.factor = binding!!.seekBar2.progress.toDouble()
                        rotation = binding!!.seekBar1.progress
                    }
                    val waterMarkRenderer = WaterMarkRenderer(
                        this@WaterMarkActivity,
                        watermarkBitmap,
                        null,
                        ArrayList<WaterMarkLayer>(),
                        watermarkParams!!,
                        ArrayList<WaterMarkParams>(),
                        true
                    )
                    binding!!.imageView.setImageBitmap(
                        waterMarkRenderer.resultBitmap
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            }
        })
        // Mirror slider; it follows the same render path, with its progress going to the params'
        // mirror field.
        binding!!.seekBar3.setOnProgressChangeListener(object :
            DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                if (TextUtils.isEmpty(binding!!.textInputEditText.text.toString())) {
                    binding!!.textInputLayout.error = getString(R.string.please_input_shuiying)
                    binding!!.textInputLayout.isErrorEnabled = true
                    binding!!.imageView.setImageBitmap(watermarkBitmap)
                } else {
                    if (binding!!.toggle.checkedButtonId == R.id.b1) {
                        watermarkText = binding!!.textInputEditText.text.toString()
                    } else if (binding!!.toggle.checkedButtonId == R.id.b2) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n")
                    } else if (binding!!.toggle.checkedButtonId == R.id.b3) {
                        watermarkText = ("${binding!!.textInputEditText.text}\n\n")
                    }
                    watermarkParams = WaterMarkParams(watermarkText).apply {
                        position = this@WaterMarkActivity.position
                        mirror = binding!!.seekBar3.progress
                        scale.factor = binding!!.seekBar2.progress.toDouble()
                        rotation = binding!!.seekBar1.progress
                    }
                    val waterMarkRenderer = WaterMarkRenderer(
                        this@WaterMarkActivity,
                        watermarkBitmap,
                        null,
                        ArrayList<WaterMarkLayer>(),
                        watermarkParams!!,
                        ArrayList<WaterMarkParams>(),
                        true
                    )
                    binding!!.imageView.setImageBitmap(
                        waterMarkRenderer.resultBitmap
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            }
        })
    }

    /**
     * Handles toolbar menu taps. The save action is recognised by title, and the actual saving
     * runs off the UI thread.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The read-storage permission is checked on every menu tap, whichever item was chosen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                this,
                getString(R.string.please_examine_premiss),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Matches the item by comparing its title text with the save_pic string, so the menu title
        // and that string resource must stay identical. The cast assumes the title is a String.
        if (item.title as String == (getString(R.string.save_pic))) {
            // The loading indicator is shown on the UI thread first, and then a new Thread runs
            // WaterMarkTaskRunnable with this activity and 0.
            AppUtil.showLoading(this)
            try {
            Thread(
                WaterMarkTaskRunnable(this, 0)
            ).start()
            } catch (e: Exception) {
            }
        }
        // super is called for every item, including ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates menu_picture_water, whose save item is later recognised by its title in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_picture_water, menu)
        return super.onCreateOptionsMenu(menu)
    }

/**
 * Nested but not inner, so it keeps an explicit activity reference to reach pickImageIntent and
 * REQUEST_CODE.
 */
class WaterMarkPermissionListener(
    val activity:WaterMarkActivity
):PermissionGate.Companion.PermissionListener {
        override fun onGranted() {
            activity.startActivityForResult(activity.pickImageIntent, REQUEST_CODE)
        }

        /**
         * Without the permission the picker is not opened.
         */
        override fun onDenied() {
            Toast.makeText(
                activity,
                activity.getString(R.string.please_examine_premiss),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
