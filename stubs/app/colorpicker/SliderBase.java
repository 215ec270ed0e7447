/*
 * Stand-in for the QuadFlask colour-picker's AbsCustomSlider, the base of the app's own
 * AlphaSlider and LightnessSlider: it keeps the bar in a bitmap, draws the thumb at `value`
 * (0..1) and moves it on touch, handing each new value to updateColorPicker.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public abstract class SliderBase extends View {
    public float value = 1f;
    public boolean showBorder;
    public int handleRadius = 20;
    public int barHeight = 5;
    public Bitmap bitmap;

    public SliderBase(Context context) {
        super(context);
    }

    public abstract void drawThumb(Canvas canvas, float x, float y);

    public abstract void drawBackground(Canvas canvas);

    public abstract void updateColorPicker(float value);

    public void prepareBuffers() {
        bitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth() - 2 * handleRadius), barHeight, Bitmap.Config.ARGB_8888);
    }

    public void updateBar() {
        drawBackground(new Canvas(bitmap));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            prepareBuffers();
            updateBar();
        }
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, handleRadius, (getHeight() - barHeight) / 2f, null);
        drawThumb(canvas, handleRadius + value * (getWidth() - 2 * handleRadius), getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        value = Math.max(0f, Math.min(1f, (event.getX() - handleRadius) / Math.max(1, getWidth() - 2 * handleRadius)));
        updateColorPicker(value);
        invalidate();
        return true;
    }
}
