/*
 * Runs a full-screen CameraX capture screen whose capture, camera-switch, flash, thumbnail, back
 * and seek-bar controls are handled by listener objects that receive this activity. onCreate sets
 * up the window and views and sets the screen brightness to half. It then starts the camera, asks
 * for permissions with request code 10, or finishes. onResume refreshes the thumbnail button, and
 * onDestroy shuts down the executor created at the end of onCreate.
 */
package com.ralrobex.scanlibrary.camera

import actions.FlashSwitchClickListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.listeners.CameraClickListener
import clicks.PhotoViewClickListener
import app.listeners.SettingsClickListener
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.whwq.qujuhuihuawu.R
import dialogs.LoadingDialog
import events.MagnifierBackListener
import files.FileUtils
import files.PhotoCallback
import base.BaseActivity
import listeners.CameraProviderListener
import listeners.LoadingDismissCallback
import listeners.PhotoSavedCallback
import app.camera.CameraStateObserver
import app.camera.PreviewStateObserver
import app.camera.MtBrightnessListener
import app.camera.MtCameraZoomListener
import lists.ListUtils
import prefs.SharedPrefBoolean
import com.bumptech.glide.request.RequestOptions
import viewmodels.CameraViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NewMtCameraMaginActivity : BaseActivity() {

    companion object {
        /**
         * hasAllPermissions is true only when all three are granted, so a single denial keeps the
         * camera from starting.
         */
        val permissions: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    var imageCapture: ImageCapture? = null
    @JvmField
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    var focusView: FocusImageView? = null
    var photoViewButton: ImageButton? = null
    var linearZoomBar: SeekBar? = null
    var lightZoomBar: SeekBar? = null
    var viewFinder: PreviewView? = null

    lateinit var cameraExecutor: ExecutorService
    lateinit var photoCallback: PhotoCallback
    var loadingDialog: LoadingDialog? = null
    var cameraViewModel: CameraViewModel? = null
    var flashMode = ImageCapture.FLASH_MODE_OFF
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA


    /**
     * onCreate asks for permissions only while this is false. Once onRequestPermissionsResult sets
     * it to true, a later onCreate that reads true and still lacks permissions shows the toast and
     * finishes instead of asking again.
     */
    private var hasGetPermission: Boolean by SharedPrefBoolean(
        "ISHASCAMERAPERMISS",
        false
    )

    var picturePath = ""


    /**
     * Binds the camera once the camera provider is available.
     */
    @SuppressLint("LongLogTag")
    fun startCamera() {
        // getInstance returns a future, and the listener runs on the main executor once the
        // provider is ready, so binding is done by CameraProviderListener after this call returns.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            CameraProviderListener(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mt_camera_layout)
        loadingDialog = LoadingDialog(this, R.style.dialog)
        cameraViewModel =
            ViewModelProvider(this).get(CameraViewModel::class.java)
        // Both observers are tied to this activity's lifecycle, so they only get updates while it
        // is started and are removed when it is destroyed.
        cameraViewModel?.primaryLiveData?.observe(
            this,
            CameraStateObserver(PhotoSavedCallback(this)))
        cameraViewModel?.secondaryLiveData?.observe(
            this,
            PreviewStateObserver(LoadingDismissCallback(this)))
        // Make the status bar transparent
        window.apply {
            // With the translucent flag cleared and the layout-fullscreen and stable flags set,
            // the preview draws behind the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
            // for the transparent statusBarColor to take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        findViewById<View?>(R.id.back)?.setOnClickListener(
            MagnifierBackListener(this, 1)
        )
        linearZoomBar = findViewById(R.id.linear_zoom)
        lightZoomBar = findViewById(R.id.light_zoom)
        photoViewButton = findViewById(R.id.photo_view_button)
        lightZoomBar?.setOnSeekBarChangeListener(MtBrightnessListener(this))
        linearZoomBar?.setOnSeekBarChangeListener(MtCameraZoomListener(this))
        // Set up the listener for take photo button
        val cameraCaptureButton = findViewById<ImageButton>(R.id.camera_capture_button)
        cameraCaptureButton.setOnClickListener(CameraClickListener(this, 3))


        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener(
            SettingsClickListener(this, 3)
        )

        photoViewButton?.setOnClickListener(PhotoViewClickListener(this, 3))
        findViewById<ImageButton>(R.id.flash_switch_button).setOnClickListener(
            FlashSwitchClickListener(this, 2)
        )

        viewFinder = findViewById(R.id.viewFinder)

        linearZoomBar?.progress = 0
        // The changed attributes only apply once they are assigned back to the window.
        val attributes = window.attributes
        attributes.screenBrightness = 0.5f
        window.attributes = attributes
        // Maps brightness 0 to 1 onto a 0 to 255 scale: 0.5 times 255 is 127.5, which toInt
        // truncates to 127.
        lightZoomBar?.progress = (window.attributes.screenBrightness * 255).toInt()
        focusView = findViewById(R.id.focus_view)

        // Request camera permissions
        if (hasAllPermissions()) {
            startCamera()
        } else {
            if (!hasGetPermission) {
                // Request code 10 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, 10)
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // Reached on every path, even after finish(), so the lateinit executor is set before
        // onDestroy shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        photoCallback = PhotoCallback(this)
    }

    /**
     * 请求权限返回
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read; hasAllPermissions decides, and it checks the companion array,
        // not the permissions parameter that shadows it here.
        if (requestCode == 10) {
            hasGetPermission = true
            if (hasAllPermissions()) {
                startCamera()
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }


    fun hasAllPermissions() = permissions.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }


    override fun onDestroy() {
        super.onDestroy()

        // Shut down our background executor
        cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Load thumbnail of most recent photo
        val path = PathUtils.getExternalAppPicturesPath()
        val paths = FileUtils.getFilePaths(path)

        (if (!paths.isEmpty()) {
            Glide.with(this)
                .load(ListUtils.elementFromEnd(paths, -1) as String)
        } else {
            Glide.with(this)
                .load(R.drawable.camera_ic_photo)
        }).apply(RequestOptions.circleCropTransform())
            .into(photoViewButton!!)
    }

}
