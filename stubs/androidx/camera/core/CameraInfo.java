/*
 * Stand-in for CameraX's CameraInfo (camera-core): which lens a bound camera uses.
 */
package androidx.camera.core;

public interface CameraInfo {
    int getLensFacing();
}
