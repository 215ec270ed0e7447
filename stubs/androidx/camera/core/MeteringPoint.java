/*
 * Stand-in for CameraX's MeteringPoint (camera-core): a point of the picture, 0..1 on each axis.
 */
package androidx.camera.core;

public class MeteringPoint {
    final float x, y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
