/*
 * Stand-in for CameraX's CameraInfo (camera-core): what the app keeps of a bound camera.
 */
package androidx.camera.core;

public interface CameraInfo {
}
