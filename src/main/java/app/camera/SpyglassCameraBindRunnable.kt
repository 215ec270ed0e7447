/*
 * Binds the camera for SpyglassToolsActivity once the provider future is available. It builds a
 * preview attached to viewFinder, a capture use case kept in activity.imageCapture with
 * activity.lensFacing, and an analysis use case with its analyzer, then rebinds all three to the
 * activity's lifecycle. The bound camera's b() and c() results go into the activity's
 * cameraProvider and cameraInfo, which SpyglassTapListener later uses for tap-to-focus.
 */
package app.camera

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.TouchGestureListener
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import y.j1_2
import y.l0_2
import y.n2_2

/**
 * The call to get() and the cast of its result sit outside the try, so their exceptions propagate
 * from run.
 */
class SpyglassCameraBindRunnable(private val cameraProviderFuture: vg.a_2<*>, private val activity: SpyglassToolsActivity) : Runnable {
    @SuppressLint("RestrictedApi")
    override fun run() {
        // 所有相机的生命周期所有者
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        // 预览、接收分析和捕获输出的必要对象
        val preview = n2_2.b_2()
            .c()
        // 连接 PreviewView，更新 Preview 的 SurfaceProvider，获取帧后将其链接到 SurfaceView 和 TextureView
        preview.z(activity.viewFinder?.surfaceProvider)
        // 创建ImageCapture,此类可为用户的照片拍摄需求提供快速、优化的用例
        activity.imageCapture = j1_2.c_2()
            .f(activity.lensFacing)
            // 此值代表实际管道中的图片质量以及延迟时间
            .e(1)
            .c()
        val imageAnalysis = l0_2
            // 此类用于基于帧运行图像分析或机器学习。此类通过CameraX与相机直接进行交互
            .c_2()
            .f(0)
            .e(0)
            .c()
        imageAnalysis.x(p3.a_2.c_2.a(activity), androidx.camera.view.v_2(activity))
        try {
            //先取消以前绑定的cameraProvider
            cameraProvider.unbindAll()
            // The activity is the lifecycle owner, so the bound use cases follow its lifecycle.
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis)
            activity.cameraProvider = camera.b()
            activity.cameraInfo = camera.c()
            // Touch handling is installed only after a successful bind, so taps reach
            // SpyglassTapListener with cameraProvider already set.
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
