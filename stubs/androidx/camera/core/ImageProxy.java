/*
 * Stand-in for CameraX's ImageProxy (camera-core): one analysis frame.
 */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
