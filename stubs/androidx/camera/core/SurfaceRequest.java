/*
 * Stand-in for CameraX's SurfaceRequest (camera-core): the stand-in hands the preview frame itself.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public final class SurfaceRequest {
    private final Bitmap frame;

    SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    public Bitmap getFrame() {
        return frame;
    }
}
