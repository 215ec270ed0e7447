/*
 * Stand-in for the camera device behind CameraX (a device is not rebuilt here): the picture in
 * front of the back lens. The front lens sees it mirrored. The start command's lens:FILE step and
 * the tests set it; preview and capture hand back this picture, cropped by the zoom, and a shown
 * preview changes with it.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class Lens {
    private static Bitmap picture;
    static final Set<Preview> previews = Collections.newSetFromMap(new WeakHashMap<>());

    private Lens() {
    }

    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
        for (Preview p : new ArrayList<>(previews)) p.update();
    }

    /** What the lens sees at the given linear zoom (0..1 maps to 1x..8x), or null with no picture. */
    static Bitmap frame(CameraSelector selector, float linearZoom) {
        Bitmap p = picture;
        if (p == null) return null;
        float ratio = 1f + 7f * Math.max(0f, Math.min(1f, linearZoom));
        int w = Math.max(1, Math.round(p.getWidth() / ratio));
        int h = Math.max(1, Math.round(p.getHeight() / ratio));
        Matrix m = new Matrix();
        if (selector.lensFacing == CameraSelector.LENS_FACING_FRONT) m.setScale(-1f, 1f);
        return Bitmap.createBitmap(p, (p.getWidth() - w) / 2, (p.getHeight() - h) / 2, w, h, m, true);
    }
}
