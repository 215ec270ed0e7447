/*
 * Part of the CameraX stand-in: the camera ProcessCameraProvider binds use cases to. Zoom crops
 * what the lens sees; focus succeeds on a point inside the picture.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class BoundCamera implements Camera, CameraControl, CameraInfo {
    private final CameraSelector selector;
    private final List<UseCase> useCases;
    private float linearZoom;

    public BoundCamera(CameraSelector selector, List<UseCase> useCases) {
        this.selector = selector;
        this.useCases = useCases;
        Bitmap frame = frame();
        for (UseCase u : useCases) {
            u.camera = this;
            if (u instanceof Preview) ((Preview) u).update();
            if (u instanceof ImageAnalysis) ((ImageAnalysis) u).analyze(frame);
        }
    }

    Bitmap frame() {
        return Lens.frame(selector, linearZoom);
    }

    public void unbind() {
        for (UseCase u : useCases) if (u.camera == this) u.camera = null;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    /**
     * In this stub the future is already complete on return, and any zoom value is stored without
     * a range check; CameraX rejects values outside 0 to 1.
     */
    @Override
    public ListenableFuture<Void> setLinearZoom(float zoom) {
        linearZoom = zoom;
        for (UseCase u : useCases) if (u instanceof Preview && u.camera == this) ((Preview) u).update();
        ResolvableFuture<Void> f = ResolvableFuture.create();
        f.set(null);
        return f;
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        ResolvableFuture<FocusMeteringResult> f = ResolvableFuture.create();
        MeteringPoint p = action.point;
        f.set(new FocusMeteringResult(frame() != null && p.x >= 0 && p.x <= 1 && p.y >= 0 && p.y <= 1));
        return f;
    }
}
