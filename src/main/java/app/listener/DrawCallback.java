/*
 * Hook for drawing onto a canvas at given offsets for a numbered page.
 */
package app.listener;

import android.graphics.Canvas;

/**
 * Callback for drawing on a canvas.
 */
public interface DrawCallback {
    void draw(Canvas canvas, float xLeftDrawing, float yLeftDrawing, int page);
}
