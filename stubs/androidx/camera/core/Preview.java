/*
 * Stand-in for CameraX's Preview (camera-core): shows what the lens sees on a surface provider.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        Lens.previews.add(this);
        update();
    }

    void update() {
        if (surfaceProvider != null && camera != null) {
            // Each call hands over a bitmap. CameraX instead asks the provider for a Surface to
            // stream into.
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(camera.frame()));
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
