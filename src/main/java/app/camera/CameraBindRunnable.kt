/*
 * Binds the camera for NewCameraMagnifygActivity from the provider future. It builds preview,
 * capture and analysis use cases and sends analysis frames to CameraFrameAnalyzer. It then rebinds
 * all of them to the activity's lifecycle and stores the camera's control and info as
 * cameraControl and cameraInfo, which CameraTapListener relies on.
 */
package app.camera

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.TouchGestureListener
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture

/**
 * Exceptions from get() and from the cast to ProcessCameraProvider are thrown outside the try and
 * leave run.
 */
class CameraBindRunnable(private val cameraProviderFuture: ListenableFuture<*>, private val activity: NewCameraMagnifygActivity) : Runnable {
    @SuppressLint("RestrictedApi")
    override fun run() {
        // 所有相机的生命周期所有者
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        // 预览、接收分析和捕获输出的必要对象
        val preview = Preview.Builder()
            .build()
        // 连接 PreviewView，更新 Preview 的 SurfaceProvider，获取帧后将其链接到 SurfaceView 和 TextureView
        preview.setSurfaceProvider(activity.viewFinder?.surfaceProvider)
        // 创建ImageCapture,此类可为用户的照片拍摄需求提供快速、优化的用例
        activity.imageCapture = ImageCapture.Builder()
            .setFlashMode(activity.flashMode)
            // 此值代表实际管道中的图片质量以及延迟时间
            .setCaptureMode(1)
            .build()
        val imageAnalysis = ImageAnalysis
            // 此类用于基于帧运行图像分析或机器学习。此类通过CameraX与相机直接进行交互
            .Builder()
            .setTargetAspectRatio(0)
            .setBackpressureStrategy(0)
            .build()
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), CameraFrameAnalyzer(activity))
        try {
            //先取消以前绑定的cameraProvider
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis)
            activity.cameraControl = camera.cameraControl
            activity.cameraInfo = camera.cameraInfo
            // The tap listener is attached only after binding succeeds, so CameraTapListener finds
            // cameraControl set. If binding throws, the error is just logged and touches are not
            // handled.
            val gestureListener = TouchGestureListener(activity)
            gestureListener.callback = CameraTapListener(activity)
            activity.viewFinder?.setOnTouchListener(gestureListener)
        } catch (exc: Exception) {
            Log.e("CameraMagnifygActivity", "Use case binding failed", exc)
        }
    }
}
