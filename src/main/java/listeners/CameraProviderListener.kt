/*
 * Binds the camera for NewMtCameraMaginActivity once the provider is ready: a preview on its
 * viewFinder and a capture use case with its flash mode, keeping the camera's control and info.
 */
package listeners

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class CameraProviderListener(
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val activity: NewMtCameraMaginActivity
) : Runnable {
    override fun run() {
        val cameraProvider = future.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.viewFinder?.surfaceProvider)
        activity.imageCapture = ImageCapture.Builder().setFlashMode(activity.flashMode).build()
        try {
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture)
            activity.cameraControl = camera.cameraControl
            activity.cameraInfo = camera.cameraInfo
        } catch (exc: Exception) {
            Log.e("NewMtCameraMaginActivity", "Use case binding failed", exc)
        }
    }
}
