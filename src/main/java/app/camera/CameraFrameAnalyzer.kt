/*
 * The analysis use case's analyzer for the camera screens: frames are not used, so each one is
 * closed at once to let the camera hand over the next.
 */
package app.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class CameraFrameAnalyzer(private val activity: Any) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        image.close()
    }
}
