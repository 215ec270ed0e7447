/*
 * A camera screen with live preview, zoom, capture, camera-switch, gallery and flash buttons,
 * opened only once the camera and storage permissions are settled. onCreate reads the stored
 * permission flags and the intent extras, then wires the views. It either starts the camera at
 * once or first shows a consent dialog that leads to a permission request. takePhoto writes a
 * timestamped file and hands it to PhotoSaveCallback, which compresses the image and routes it by
 * viewFromType to another screen or to a CameraViewModel call. onResume refreshes the gallery
 * button thumbnail each time the screen returns.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import analytics.EventTracker
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.camera.ActivityRunnable
import app.camera.SpyglassCameraBindRunnable
import app.camera.SpyglassPermissionCallback
import app.camera.SpyglassZoomListener
import app.listeners.PolicyClickListener
import app.listeners.ScreenToolClickListener
import app.listeners.TextDecodeClickListener
import app.listeners.TextEncodeClickListener
import app.util.ToastUtil
import base.BaseActivity
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.ralrobex.scanlibrary.img.PicStyleActivity
import com.whwq.qujuhuihuawu.R
import app.dialog.CardScanDialog
import files.FileUtils
import helper.PermissionHelper
import image.ImageCompressUtils
import lists.ListUtils
import navigation.SpyglassBackListener
import permission.PermissionRequest
import prefs.SharedPrefBoolean
import viewmodel.CameraViewModel
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SpyglassToolsActivity : BaseActivity() {

    /**
     * Null until assigned after camera binding; takePhoto does nothing while this is null.
     */
    var imageCapture: ImageCapture? = null
    @JvmField
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    var focusView: FocusImageView? = null
    var zoomLevel = 0
    var photoButton: ImageButton? = null
    var zoomSeekBar: SeekBar? = null
    var viewFinder: PreviewView? = null
    /**
     * Created in onCreate before the refusal check can return early, so onDestroy's shutdown
     * always finds it initialized.
     */
    private lateinit var cameraExecutor: ExecutorService

    private lateinit var bitmap: Bitmap
    private lateinit var permissionHelper: PermissionHelper
    var viewModel: CameraViewModel? = null
    /**
     * Route code from the intent extra, read by PhotoSaveCallback: 9 opens PicStyleActivity, and
     * other values choose a CameraViewModel call.
     */
    private var viewFromType = 0
    private var scanStatus = false//是否需要弹出对准之后开始扫描提示
    var backCameraEnabled = true
    var flashMode = ImageCapture.FLASH_MODE_OFF
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * 是否已经拿到权限,
     */
    var hasGetPermission: Boolean by SharedPrefBoolean("ISHASCAMERAPERMISS", false)

    /**
     * 是否拒绝权限申请
     */
    var hasRefusePermission: Boolean by SharedPrefBoolean("ISREFUSECAMERAPERMISS", false)

    /**
     * 初始化相机页面：全屏、亮度、缩放、拍照、切换摄像头、相册与闪光灯按钮，以及相关权限申请
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spyglass_tools_layout)

        // Must run before hasRefusePermission is read below and hasGetPermission further down, or
        // the delegated properties have no store to read.
        SharedPrefBoolean.preferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()
        permissionHelper = PermissionHelper(this)
        // A stored refusal ends the screen at once; the return skips all view and camera setup,
        // and Android then calls onDestroy without onResume.
        if (hasRefusePermission) {
            Toast.makeText(this, "用户拒绝权限申请，请到设置里打开相关权限", Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        } else {
            // Resets the shared companion array to the same three permissions that the dialog's
            // request uses.
            permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        this.viewFromType = intent.getIntExtra("viewFromType", 0)
        // Keeps false when the extra is absent; when true, startCamera shows a scan hint and
        // schedules a delayed task.
        scanStatus = intent.getBooleanExtra("scan_status", scanStatus)
        intent.getBooleanExtra("isBlowUp", scanStatus)
        // Scoped to this activity, so the same instance survives configuration changes and is
        // reachable from PhotoSaveCallback through the activity.
        viewModel = ViewModelProvider(this).get(
            CameraViewModel::class.java
        )
        // Sets up the API keys
        viewModel?.setAuthKeys(
            "YOUR_API_KEY",
            "YOUR_SECRET_KEY"
        )

        //设置全屏
        // Lays content out behind a transparent status bar so the preview fills the screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        zoomSeekBar = findViewById<SeekBar>(R.id.linear_zoom)
        photoButton = findViewById<ImageButton>(R.id.photo_view_button)
        viewFinder = findViewById<PreviewView>(R.id.viewFinder)
        val bottomScanLayout =
            findViewById<RelativeLayout>(R.id.bottom_scan_layout)
        zoomSeekBar?.progress = 0
        val attributes = window.attributes
        // Window brightness is a 0..1 fraction; 0.5f overrides the system setting only while this
        // window is shown.
        attributes.screenBrightness = 0.5f
        window.attributes = attributes
        focusView = findViewById<FocusImageView>(R.id.focus_view)
        findViewById<View>(R.id.back)?.setOnClickListener(
            SpyglassBackListener(
                this,
                2
            )
        )
        zoomSeekBar?.setOnSeekBarChangeListener(SpyglassZoomListener(this))
        findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener(
            ScreenToolClickListener(this, 3)
        )
        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener(
            PolicyClickListener(this, 3)
        )
        // Uses a non-null assertion, so the layout must contain photo_view_button; onResume relies
        // on the same field.
        photoButton!!.setOnClickListener(
            TextEncodeClickListener(this, 3)
        )
        findViewById<ImageButton>(R.id.flash_switch_button).setOnClickListener(
            TextDecodeClickListener(this, 2)
        )
        // A stored grant skips the consent dialog; otherwise the dialog decides between requesting
        // permissions and closing.
        if (hasGetPermission) {
            // 已获得权限，直接启动相机
            startCamera()
        } else {
            val cardScanDialog =
                CardScanDialog(this, R.style.dialog)
            cardScanDialog.show()
            cardScanDialog.setActionListener(object :
                CardScanDialog.ActionListener {
                // Requests the permissions from the companion array and attaches
                // SpyglassPermissionCallback to handle the result.
                override fun onAllow() {
                    val permissionRequest = PermissionRequest(this@SpyglassToolsActivity)
                    permissionRequest.requestPermissions(
                        permissions
                    )
                    permissionRequest.setCallback(
                        SpyglassPermissionCallback(this@SpyglassToolsActivity)
                    )
                }

                // No flag is stored here, so the next launch shows the dialog again.
                override fun onDeny() {
                    Toast.makeText(
                        this@SpyglassToolsActivity,
                        "没有相机授权与本地存储权限授权，无法使用！",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            })
        }
    }

    /**
     * Obtains the camera provider future and registers SpyglassCameraBindRunnable to run when it
     * completes, on an executor taken from this activity.
     */
    fun startCamera() {

        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            SpyglassCameraBindRunnable(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
        // With scanStatus set, shows a hint and posts ActivityRunnable 2000 ms later on the
        // main-thread looper, since the no-argument Handler binds to the current thread.
        if (scanStatus) {
            Toast.makeText(this, "请对准开始扫描中", Toast.LENGTH_SHORT).show()
            Handler().postDelayed(ActivityRunnable(this), 2000)
        }

    }


    /**
     * File name example: a capture at 1700000000000 ms writes 1700000000000.png in the app's
     * pictures directory, which the album and the album button's thumbnail read.
     */
    fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        imageCapture?.let { imageCapture ->

            val photoFile = File(PathUtils.getExternalAppPicturesPath(), "" + System.currentTimeMillis() + ".png")
            //先判断文件是否存在
            if (photoFile.exists()) {
                // Deleting and recreating guarantees an empty file; two captures in the same
                // millisecond reuse one name.
                photoFile.delete()
            }
            photoFile.createNewFile()

            // Create output options object which contains file + metadata
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile
            ).build()

            // Set up image capture listener, which is triggered after photo has been taken
            imageCapture.takePicture(
                outputOptions, ContextCompat.getMainExecutor(this), PhotoSaveCallback(photoFile, this)
            )
        }
    }

    /**
     * Stops the single-thread executor created in onCreate.
     */
    public override fun onDestroy() {
        super.onDestroy()
        // Shut down our background executor
        cameraExecutor.shutdown()
    }

    /**
     * 点击返回事件
     * @param keyCode
     * @param event
     * @return
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed: an analytics event is logged, the screen closes, and true stops
        // default handling. Other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventTracker.getInstance().onEvent("saomiao_back")
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // 相册按钮显示最近一张照片，没有照片时显示默认图标
        val picturesPath: String = PathUtils.getExternalAppPicturesPath()
        val fileList = FileUtils.getFilePaths(picturesPath)
        val thumbnailRequest: RequestBuilder<Drawable>
        // An empty list falls back to the bundled camera icon.
        if (!fileList.isEmpty()) {
            thumbnailRequest = Glide.with(this).load(
                ListUtils.elementFromEnd(fileList, -1) as String?
            )
        } else {
            thumbnailRequest = Glide.with(this)
                .load(R.drawable.camera_ic_photo)
        }
        // Loads into photoButton, which onCreate has always set by the time onResume runs.
        thumbnailRequest.apply(RequestOptions.circleCropTransform()).into(photoButton!!)
    }

    /**
     * A single mutable array shared by all instances, reassigned in onCreate and passed to
     * PermissionRequest.
     */
    companion object {
        /**
         * 相机必要权限
         */
        var permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * 拍照结束回调,可在这里自定义处理接下来的操作逻辑
     */
    class PhotoSaveCallback(
        private val file: File,
        private val activity: SpyglassToolsActivity
    ) : ImageCapture.OnImageSavedCallback {
        /**
         * Capture failure is only logged; the user sees no message and the screen stays open.
         */
        override fun onError(exc: ImageCaptureException) {
            Log.e(
                "CameraMagnifygActivity",
                "Photo capture failed: " + exc.message,
                exc
            )
        }

        /**
         * Runs after the photo file is written. It compresses the file, logs the size before and
         * after, and then dispatches on viewFromType.
         */
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            val beforeSize = ImageCompressUtils.getImageSize(file.absolutePath)
            val compressSavedFilePath: String =
                ImageCompressUtils.compressQuality(activity, file.absolutePath)
            Log.i(
                "HttpManager",
                "压缩前$beforeSize" + "压缩后" + ImageCompressUtils.getImageSize(compressSavedFilePath)
            )

            // Type 9 leaves for the style screen with the compressed path and closes this screen,
            // skipping all recognition below.
            if (activity.viewFromType == 9) {
                PicStyleActivity.start(
                    activity,
                    compressSavedFilePath
                )
                activity.finish()
                return
            }

            // 识别用的图片地址：拍下的原图（识别相机同样传原图路径）
            val imagePath: String? = file.absolutePath
            // Stops with a user message when either path is empty.
            if (TextUtils.isEmpty(imagePath) ||
                TextUtils.isEmpty(compressSavedFilePath)
            ) {
                ToastUtil.show("识别异常，请稍后重试。")
                return
            }
            // Each code maps to a CameraViewModel call; a null viewModel makes the call a no-op.
            // Types 8, 10, 12, 13 and 14 share processImageWithUrl and differ only in the endpoint
            // path.
            when (activity.viewFromType) {
                5 -> {
                    activity.viewModel?.processImage(
                        imagePath!!, compressSavedFilePath
                    )
                }

                6 -> {
                    activity.viewModel?.processImageWithType(
                        imagePath!!,
                        compressSavedFilePath,
                        activity.viewFromType
                    )
                }

                7 -> {
                    activity.viewModel?.processImageSimple(
                        imagePath!!, compressSavedFilePath
                    )
                }

                // The endpoint path is passed through unchanged, along with the type code, for the
                // view model to use.
                8 -> {
                    activity.viewModel?.processImageWithUrl(
                        imagePath!!, compressSavedFilePath,
                        activity.viewFromType, "rest/2.0/image-process/v1/colourize"
                    )
                }

                10 -> {
                    activity.viewModel?.processImageWithUrl(
                        imagePath!!, compressSavedFilePath,
                        activity.viewFromType, "rest/2.0/image-process/v1/selfie_anime"
                    )
                }

                11 -> {
                    activity.viewModel?.processImageTyped(
                        imagePath!!,
                        compressSavedFilePath, activity.viewFromType
                    )
                }

                12 -> {
                    activity.viewModel?.processImageWithUrl(
                        imagePath!!, compressSavedFilePath,
                        activity.viewFromType, "rest/2.0/image-process/v1/dehaze"
                    )
                }

                13 -> {
                    activity.viewModel?.processImageWithUrl(
                        imagePath!!, compressSavedFilePath,
                        activity.viewFromType, "rest/2.0/image-process/v1/contrast_enhance"
                    )
                }

                14 -> {
                    activity.viewModel?.processImageWithUrl(
                        imagePath!!, compressSavedFilePath,
                        activity.viewFromType, "rest/2.0/image-process/v1/remove_moire"
                    )
                }

                // 18 and 19 use OCR endpoint paths; 18 also passes an empty options string to
                // recognizeWithOptions.
                18 -> {
                    activity.viewModel?.recognizeWithOptions(
                        imagePath!!,
                        compressSavedFilePath,
                        activity.viewFromType,
                        "rest/2.0/ocr/v1/idcard", ""
                    )
                }

                19 -> {
                    activity.viewModel?.recognizeCard(
                        imagePath!!, compressSavedFilePath,
                        activity.viewFromType,
                        "rest/2.0/ocr/v1/bankcard"
                    )
                }

                else -> activity.viewModel?.processImageDefault(
                    imagePath!!,
                    compressSavedFilePath, activity.viewFromType
                )
            }
        }
    }

}
