/*
 * Handles the result of a photo save: on success it compresses the saved file, stores the
 * resulting path in the activity's picturePath, shows its loading dialog and hands the path to the
 * view model (whose handler closes the dialog); on failure it only logs the exception.
 */
package app.camera

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import image.ImageCompressUtils
import app.util.ToastUtil
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import java.io.File

/**
 * 当调用 [ImageCapture.OnImageSavedCallback.onImageSaved] 时调用
 */
class PhotoSaveCallback(val photoFile: File, private val mActivity: NewMtCameraMaginActivity) : ImageCapture.OnImageSavedCallback {
    /**
     * 图片保存成功
     */
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The sizes before and after compression are read only for the debug log below.
        val before = ImageCompressUtils.getImageSize(photoFile.absolutePath)
        val imagePath = ImageCompressUtils.compressQuality(mActivity, photoFile.absolutePath)
        val after = ImageCompressUtils.getImageSize(imagePath)
        Log.d("HttpManager", "压缩前${before}压缩后$after")
        mActivity.picturePath = imagePath
        mActivity.loadingDialog?.show()
        mActivity.cameraViewModel?.primaryLiveData?.value = imagePath
        // An empty path from compressQuality is reported to the user with a toast.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.show("识别异常，请稍后重试。")
            return
        }
    }

    /**
     * 图片保存出错
     */
    @SuppressLint("LongLogTag")
    override fun onError(exc: ImageCaptureException) {
        Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)
    }
}
