/*
 * Stand-in for CameraX's MeteringPointFactory (camera-core): turns a view position into a point
 * of the picture.
 */
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public abstract MeteringPoint createPoint(float x, float y);
}
