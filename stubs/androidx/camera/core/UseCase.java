/*
 * Stand-in for CameraX's UseCase (camera-core): a use case knows the camera it is bound to.
 */
package androidx.camera.core;

public abstract class UseCase {
    BoundCamera camera;
}
