/*
 * Handles the result of a photo save: on success it compresses the saved file, stores the
 * resulting path in the activity's picturePath and shows its loading dialog; on failure it only
 * logs the exception.
 */
package app.camera

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import app.compress.ImageCompressUtil
import app.util.ToastUtil
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import java.io.File
import y.j1_2
import y.u1_2

/**
 * 当调用 [ImageCapture.OnImageSavedCallback.onImageSaved] 时调用
 */
class PhotoSaveCallback(val photoFile: File, private val mActivity: NewMtCameraMaginActivity) : j1_2.k_2 {
    /**
     * 图片保存成功
     */
    override fun a(output: j1_2.m_2) {
        // The sizes before and after compression are read only for the debug log below.
        val before = ImageCompressUtil.getFileSize(photoFile.absolutePath)
        val imagePath = ImageCompressUtil.compressQuality(mActivity, photoFile.absolutePath)
        val after = ImageCompressUtil.getFileSize(imagePath)
        Log.d("HttpManager", "压缩前${before}压缩后$after")
        mActivity.picturePath = imagePath
        mActivity.loadingDialog?.show()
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
    override fun b(exc: u1_2) {
        Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)
    }
}
