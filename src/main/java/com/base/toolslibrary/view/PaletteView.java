/*
 * Drawing surface of the drawing board. Each finger stroke is drawn into bufferBitmap and kept in
 * drawingList; removedList holds the strokes taken back by undo, for redo. In ERASER mode a stroke
 * clears what lies under it. redraw() paints the buffer anew from drawingList.
 */
package com.base.toolslibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaletteView extends View {
    public enum Mode { DRAW, ERASER }

    /**
     * Called after each finished stroke, at ACTION_UP, whether or not the stroke was recorded.
     */
    public interface Callback {
        void onStateChanged();
    }

    /** One stroke: its path and the paint it was drawn with. */
    public static class DrawingInfo {
        final Path path;
        /**
         * Each stored stroke holds its own copy of the pen, so later size or mode changes do not
         * change how redraw repaints it.
         */
        final Paint paint;

        DrawingInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Created on the first touch, at the view's size. Until then onDraw and redraw draw nothing.
     */
    public Bitmap bufferBitmap;
    public List<DrawingInfo> drawingList;
    /**
     * This class never creates this list. A new recorded stroke only empties it when it has been
     * set.
     */
    public List<DrawingInfo> removedList;
    /**
     * Becomes true with the first recorded stroke. Eraser strokes made before anything was drawn
     * are never added to drawingList.
     */
    public boolean hasDrawing;
    public Callback callback;
    private Canvas bufferCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Path path;
    private float lastX;
    private float lastY;
    private Mode mode = Mode.DRAW;
    private int penSize = 10;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(penSize);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // The CLEAR transfer mode makes eraser strokes wipe the buffer's pixels to transparent
        // instead of painting.
        paint.setXfermode(mode == Mode.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        // The eraser is three times the pen width. For example, penSize 10 gives a 30 px eraser.
        paint.setStrokeWidth(mode == Mode.ERASER ? penSize * 3 : penSize);
    }

    public void setPenRawSize(int size) {
        penSize = size;
        // Reapplies the current mode so the width follows the new size. For example, size 8 in
        // ERASER mode gives 24.
        setMode(mode);
    }

    /**
     * Wipes the buffer and replays the strokes in order, each with its saved paint. An eraser
     * stroke therefore clears only the strokes that came before it.
     */
    public void redraw() {
        if (bufferBitmap != null) {
            bufferBitmap.eraseColor(Color.TRANSPARENT);
            for (DrawingInfo info : drawingList) {
                bufferCanvas.drawPath(info.path, info.paint);
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bufferBitmap == null) {
                    bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    bufferCanvas = new Canvas(bufferBitmap);
                    drawingList = new ArrayList<>();
                }
                // Each stroke gets a new Path, so paths already stored in drawingList are never
                // extended.
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as the control point and the midpoint as the end point,
                // which smooths the line. For example, from (0,0) to (10,20) the curve ends at
                // (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                bufferCanvas.drawPath(path, paint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Closes the gap between the last midpoint and the point where the finger lifted.
                path.lineTo(x, y);
                bufferCanvas.drawPath(path, paint);
                // A DRAW stroke is always recorded. An eraser stroke is recorded only once
                // something has been drawn. Any new recorded stroke empties the redo list.
                if (mode == Mode.DRAW || hasDrawing) {
                    drawingList.add(new DrawingInfo(path, new Paint(paint)));
                    hasDrawing = true;
                    if (removedList != null) {
                        removedList.clear();
                    }
                }
                invalidate();
                if (callback != null) {
                    callback.onStateChanged();
                }
                break;
            default:
                // Cancel and other actions are not consumed, and lastX and lastY are not updated
                // for them.
                return false;
        }
        // Saved after each handled event, to serve as the control point for the next MOVE.
        lastX = x;
        lastY = y;
        return true;
    }
}
