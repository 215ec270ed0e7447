/*
 * Colouring by touch: a finger put down on the picture fills the area of like colour around that
 * point with PaintActivity's chosen colour (a flood fill on the picture's bitmap).
 */
package paint;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.example.coloring_book.activity.PaintActivity;

import java.util.ArrayDeque;

public final class PaintTouchListener implements View.OnTouchListener {
    public final PaintActivity activity;

    public PaintTouchListener(PaintActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only a finger going down fills; moves and lifts are still consumed by returning true, so
        // the rest of the gesture keeps coming here.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Taking off the padding gives a point in the view's content space; the inverted image
        // matrix then maps it to bitmap pixels, so a scaled or shifted picture fills where it was
        // touched.
        float[] point = {event.getX() - activity.paintView.getPaddingLeft(), event.getY() - activity.paintView.getPaddingTop()};
        Matrix inverse = new Matrix();
        activity.paintView.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        Bitmap bitmap = activity.bitmap;
        int x = (int) point[0];
        int y = (int) point[1];
        if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
            fill(bitmap, x, y, activity.paintColor);
            activity.paintView.invalidate();
        }
        return true;
    }

    static void fill(Bitmap bitmap, int x, int y, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        // Without this return, filled pixels would still match target and the queue would never
        // empty.
        if (target == color) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        while (!queue.isEmpty()) {
            int i = queue.poll();
            // A pixel can be queued more than once; once filled it no longer matches target and is
            // skipped.
            if (pixels[i] != target) {
                continue;
            }
            pixels[i] = color;
            int px = i % w;
            // The column checks keep neighbours from wrapping across rows: with w 4, index 4 is
            // column 0, so index 3 at the end of the row above is not added.
            if (px > 0) queue.add(i - 1);
            if (px < w - 1) queue.add(i + 1);
            if (i >= w) queue.add(i - w);
            if (i < w * (h - 1)) queue.add(i + w);
        }
        // All changes are made in the array and written back to the bitmap in one call.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
