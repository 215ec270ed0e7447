/*
 * Binds the camera for SpyglassToolsActivity once the provider future is available. It builds a
 * preview attached to viewFinder, a capture use case kept in activity.imageCapture with
 * activity.flashMode, and an analysis use case with its analyzer, then rebinds all three to the
 * activity's lifecycle. The bound camera's control and info go into the activity's
 * cameraControl and cameraInfo, which SpyglassTapListener later uses for tap-to-focus.
 */
package app.camera

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.TouchGestureListener
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture

/**
 * The call to get() and the cast of its result sit outside the try, so their exceptions propagate
 * from run.
 */
class SpyglassCameraBindRunnable(private val cameraProviderFuture: ListenableFuture<*>, private val activity: SpyglassToolsActivity) : Runnable {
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
            // The activity is the lifecycle owner, so the bound use cases follow its lifecycle.
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis)
            activity.cameraControl = camera.cameraControl
            activity.cameraInfo = camera.cameraInfo
            // Touch handling is installed only after a successful bind, so taps reach
            // SpyglassTapListener with cameraControl already set.
            val gestureListener = TouchGestureListener(activity)
            gestureListener.callback = SpyglassTapListener(activity)
            activity.viewFinder?.setOnTouchListener(gestureListener)
        } catch (exc: Exception) {
            // A binding failure is only logged, and no touch listener is attached.
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    companion object {
        /** Log  */
        private const val TAG = "CameraMagnifygActivity"
    }
}
