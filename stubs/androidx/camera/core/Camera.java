/*
 * Stand-in for CameraX's Camera (camera-core): the bound camera's control and info.
 */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
