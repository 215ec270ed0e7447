/*
 * Stand-in for CameraX's ImageProxy (camera-core): one analysis frame.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    @Override
    void close();
}
