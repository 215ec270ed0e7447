/*
 * The magnifier and recognition camera. Started with isBlowUp it is a magnifier: zoom and
 * brightness bars, and the shutter saves a photo. Started with a viewFromType it recognises what
 * the photo shows (1 plants, 2 fruit and vegetables, 4 animals, 5 text, 6 currency, 7 red wine,
 * 10 anime portrait) through CameraViewModel, and the handlers in app.camera show the answer.
 * Photos go to the app's pictures folder, which the album button (its thumbnail) opens.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.calculator.CameraMagnifyActionListener
import app.calculator.CameraMagnifyCloseListener
import app.calculator.CameraModeToggleListener
import app.calculator.ScreenColorListener
import app.camera.BrightnessListener
import app.camera.CameraBindRunnable
import app.camera.CameraStateObserver
import app.camera.CameraZoomListener
import app.camera.CurrencyInfoHandler
import app.camera.PreviewStateObserver
import app.camera.RedWineInfoHandler
import app.camera.TokenResultHandler
import app.camera.ToolsStateObserver
import app.camera.WordInfoHandler
import base.BaseActivity
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.whwq.qujuhuihuawu.R
import dialogs.LoadingDialog
import files.FileUtils
import image.ImageCompressUtils
import lists.ListUtils
import viewmodel.CameraViewModel
import java.io.File

/**
 * Its public fields are the state shared with the listeners, observers and CameraBindRunnable
 * built in onCreate and startCamera, each of which is handed this activity.
 */
class NewCameraMagnifygActivity : BaseActivity() {
    var viewFinder: PreviewView? = null
    var imageCapture: ImageCapture? = null
    var flashMode = ImageCapture.FLASH_MODE_OFF
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    @JvmField
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    var focusView: FocusImageView? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Set from the viewFromType extra, 0 when absent; it picks the title in onCreate and the
     * recognition call in discern.
     */
    var discernType = 0
    /**
     * Path returned by compressing the last saved photo; when it is empty, recognition is skipped
     * and an error toast is shown.
     */
    var picturePath = ""
    var tokenBean: DiscernTokenBean? = null
    private var isBlowUp = false
    private var photoButton: ImageButton? = null
    private lateinit var viewModel: CameraViewModel

    /** The lens in use; the switch button flips it and restarts the camera. */
    var cameraMode: CameraSelector
        get() = cameraSelector
        set(value) {
            cameraSelector = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_magnify)
        discernType = intent.getIntExtra("viewFromType", 0)
        isBlowUp = intent.getBooleanExtra("isBlowUp", false)
        loadingDialog = LoadingDialog(this, R.style.dialog)
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        viewModel.tokenLiveData.observe(this, CameraStateObserver(TokenResultHandler(this)))
        viewModel.wordLiveData.observe(this, PreviewStateObserver(WordInfoHandler(this)))
        viewModel.currencyLiveData.observe(this, ToolsStateObserver(CurrencyInfoHandler(this)))
        viewModel.redWineLiveData.observe(this, CameraStateObserver(RedWineInfoHandler(this)))

        viewFinder = findViewById(R.id.viewFinder)
        focusView = findViewById(R.id.focus_view)
        photoButton = findViewById(R.id.photo_view_button)
        // The magnifier gets its own title. Otherwise the title is the array entry at discernType,
        // and the generic discern string is used when the index is negative or past the array's
        // end.
        findViewById<TextView>(R.id.camera_title).text =
            if (isBlowUp) getString(R.string.camera_magnify) else resources.getStringArray(R.array.camera_discern_titles)
                .getOrElse(discernType) { getString(R.string.camera_discern) }
        findViewById<SeekBar>(R.id.linear_zoom).setOnSeekBarChangeListener(CameraZoomListener(this))
        val lightZoom = findViewById<SeekBar>(R.id.light_zoom)
        lightZoom.setOnSeekBarChangeListener(BrightnessListener(this))
        // The zoom bar is always shown; the brightness bar is shown only in magnifier mode.
        lightZoom.visibility = if (isBlowUp) View.VISIBLE else View.GONE
        findViewById<View>(R.id.back).setOnClickListener(CameraMagnifyCloseListener(this, 1))
        findViewById<View>(R.id.camera_switch_button).setOnClickListener(CameraModeToggleListener(this, 1))
        findViewById<View>(R.id.camera_capture_button).setOnClickListener(CameraMagnifyActionListener(this, 1))
        photoButton!!.setOnClickListener(ScreenColorListener(this, 1))
        // Auth keys go to the view model only in recognition mode, the only mode that calls it.
        if (!isBlowUp) viewModel.setAuthKeys("YOUR_API_KEY", "YOUR_SECRET_KEY")

        // The camera starts only when all three permissions are held; otherwise request code 10
        // routes the answer to onRequestPermissionsResult.
        if (hasAllPermissions()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 10)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers to other request codes are ignored. The permissions are checked again rather
        // than read from grantResults, and if any is still missing the screen shows a toast and
        // closes.
        if (requestCode != 10) return
        if (hasAllPermissions()) {
            startCamera()
        } else {
            Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * True only when every entry of PERMISSIONS is granted; a single denial gives false.
     */
    private fun hasAllPermissions() = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    fun startCamera() {
        // The provider arrives asynchronously; CameraBindRunnable runs on the main thread once the
        // future completes.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(CameraBindRunnable(future, this), ContextCompat.getMainExecutor(this))
        // With scan_status set, the shutter presses itself 2 seconds later. If imageCapture is
        // still null at that moment, that press does nothing. restartCamera runs this too, so each
        // restart schedules another automatic shot.
        if (intent.getBooleanExtra("scan_status", false)) {
            Toast.makeText(this, "请对准开始扫描中", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({ onActionButtonClick() }, 2000)
        }
    }

    fun restartCamera() = startCamera()

    /** The shutter: saves a photo, then recognises it unless this is the magnifier. */
    fun onActionButtonClick() {
        // Nothing happens until imageCapture has been set.
        val capture = imageCapture ?: return
        // The name is the current time in milliseconds plus .jpg, for example 1700000000000.jpg.
        // It goes into the folder that the thumbnail and the album read.
        val photoFile = File(PathUtils.getExternalAppPicturesPath(), "${System.currentTimeMillis()}.jpg")
        // The callbacks run on the main executor, so they can show toasts and dialogs directly.
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The thumbnail is refreshed first, once the new file exists in the folder.
                    showThumbnail()
                    // In magnifier mode only the saved toast follows. In recognition mode an empty
                    // result stops the request.
                    picturePath = ImageCompressUtils.compressQuality(this@NewCameraMagnifygActivity, photoFile.absolutePath)
                    if (isBlowUp) {
                        Toast.makeText(this@NewCameraMagnifygActivity, "照片已保存", Toast.LENGTH_SHORT).show()
                    } else if (picturePath.isEmpty()) {
                        Toast.makeText(this@NewCameraMagnifygActivity, "识别异常，请稍后重试。", Toast.LENGTH_SHORT).show()
                    } else {
                        loadingDialog?.show()
                        // discern gets the original file's path, while picturePath holds the
                        // compressed one; the loading dialog is shown before the request.
                        discern(photoFile.absolutePath)
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    // A failed capture is only logged: no toast, no dialog and no recognition.
                    Log.e("CameraMagnifygActivity", "Photo capture failed: " + exception.message, exception)
                }
            })
    }

    private fun discern(imageUri: String) {
        // Types 5, 6, 7, 10, 18 and 19 each have their own call. Any other value, such as 1, 2, 4
        // or 0 when the extra is missing, goes to processImageDefault with the type. Types 10, 18
        // and 19 also pass a REST path, and 18 adds "front".
        when (discernType) {
            5 -> viewModel.processImage(imageUri, picturePath)
            6 -> viewModel.processImageWithType(imageUri, picturePath, discernType)
            7 -> viewModel.processImageSimple(imageUri, picturePath)
            10 -> viewModel.processImageWithUrl(imageUri, picturePath, discernType, "rest/2.0/image-process/v1/selfie_anime")
            18 -> viewModel.recognizeWithOptions(imageUri, picturePath, discernType, "rest/2.0/ocr/v1/idcard", "front")
            19 -> viewModel.recognizeCard(imageUri, picturePath, discernType, "rest/2.0/ocr/v1/bankcard")
            else -> viewModel.processImageDefault(imageUri, picturePath, discernType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume makes changes to the folder made on another screen, such as the
        // album, show on the button.
        showThumbnail()
    }

    private fun showThumbnail() {
        // An empty folder gives the default camera icon. Otherwise the path chosen by
        // ListUtils.elementFromEnd with -1 is loaded; both are circle-cropped.
        val paths = FileUtils.getFilePaths(PathUtils.getExternalAppPicturesPath())
        (if (paths.isEmpty()) Glide.with(this).load(R.drawable.camera_ic_photo)
        else Glide.with(this).load(ListUtils.elementFromEnd(paths, -1) as String))
            .apply(RequestOptions.circleCropTransform()).into(photoButton!!)
    }

    companion object {
        /**
         * Requested together in one call and checked together by hasAllPermissions.
         */
        @JvmField
        val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, viewFromType: Int, scanStatus: Boolean = false) {
            activity.startActivity(Intent(activity, NewCameraMagnifygActivity::class.java)
                .putExtra("viewFromType", viewFromType).putExtra("scan_status", scanStatus))
        }

        /** Shows a currency (or red wine) answer as text. */
        @JvmStatic
        fun showCurrencyInfo(activity: NewCameraMagnifygActivity, bean: CurrencyInfoBean) {
            // A null name starts the text empty.
            val text = StringBuilder(bean.currencyName ?: "")
            // Details are added only when hasdetail is exactly 1; any other value shows the name
            // alone.
            if (bean.hasdetail == 1) {
                text.append("\n面额：").append(bean.currencyDenomination).append(" (").append(bean.currencyDenominationEn)
                    .append(")\n货币代码：").append(bean.currencyCode).append("\n发行年份：").append(bean.year)
            }
            // The positive button has a null listener, so pressing it just dismisses the dialog.
            MaterialAlertDialogBuilder(activity).setTitle("识别结果").setMessage(text).setPositiveButton("确定", null).show()
        }
    }
}
