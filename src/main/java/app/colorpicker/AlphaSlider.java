/*
 * Draws a color picker's alpha slider: a checkered background under the current color fading from
 * transparent to opaque, with a round thumb in the color at the chosen alpha. setColor loads value
 * from the color's alpha, prepareBuffers builds the checker shader and an offscreen bitmap the
 * size of the view, and updateColorPicker forwards slider moves to an attached ColorPickerView.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import drawing.PaintUtils;
import picker.ColorPickerView;

public class AlphaSlider extends SliderBase {

    public ColorPickerView colorPicker;

    public int color;

    public Paint backgroundPaint = PaintUtils.builder().paint;

    public Paint colorPaint = PaintUtils.builder().paint;

    public Paint overlayPaint = PaintUtils.builder().paint;

    public Bitmap buffer;

    public Canvas bufferCanvas;

    /**
     * Opaque white with CLEAR transfer mode, so drawing with it erases a disc rather than painting
     * one.
     */
    public Paint borderPaint;
    public Paint ringPaint;

    public AlphaSlider(Context context) {
        super(context);
        PaintUtils.PaintBuilder builder = PaintUtils.builder();
        builder.paint.setColor(Color.WHITE);
        builder.xfermode(PorterDuff.Mode.CLEAR);
        this.borderPaint = builder.paint;
        this.ringPaint = PaintUtils.builder().paint;
    }

    @Override // app.colorpicker.SliderBase
    public void drawThumb(Canvas canvas, float x, float y) {
        this.overlayPaint.setColor(this.color);
        // Alpha is value scaled to 0..255; for example, 0.5 gives round(127.5) = 128.
        this.overlayPaint.setAlpha(Math.round(this.value * 255.0f));
        if (this.showBorder) {
            canvas.drawCircle(x, y, this.handleRadius, this.borderPaint);
        }
        // A translucent thumb is built in the offscreen buffer. A checker disc and a color disc of
        // radius 0.75r + 4 are drawn, then a 6 px CLEAR ring centered at 0.75r + 3 erases
        // everything from 0.75r outward. With handleRadius 20, the discs reach 19 and the ring
        // spans 15 to 21, leaving a 15 px disc, the same size the opaque branch draws.
        if (this.value < 1.0f) {
            // The buffer persists between draws, so the previous thumb is wiped first.
            this.bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.bufferCanvas.drawCircle(x, y, (this.handleRadius * 0.75f) + 4.0f, this.backgroundPaint);
            this.bufferCanvas.drawCircle(x, y, (this.handleRadius * 0.75f) + 4.0f, this.overlayPaint);
            PaintUtils.PaintBuilder builder = PaintUtils.builder();
            builder.paint.setColor(Color.WHITE);
            builder.paint.setStyle(Paint.Style.STROKE);
            builder.paint.setStrokeWidth(6.0f);
            builder.xfermode(PorterDuff.Mode.CLEAR);
            this.ringPaint = builder.paint;
            this.bufferCanvas.drawCircle(x, y, (this.ringPaint.getStrokeWidth() / 2.0f) + (this.handleRadius * 0.75f), this.ringPaint);
            canvas.drawBitmap(this.buffer, 0.0f, 0.0f, null);
            return;
        }
        canvas.drawCircle(x, y, this.handleRadius * 0.75f, this.overlayPaint);
    }

    public void setColor(int color) {
        this.color = color;
        // For example, 0x80FF0000 gives 128/255, about 0.502; the bar is rebuilt and redrawn only
        // once the bitmap exists.
        this.value = Color.alpha(color) / 255.0f;
        if (this.bitmap != null) {
            updateBar();
            invalidate();
        }
    }

    @Override // app.colorpicker.SliderBase
    public void prepareBuffers() {
        super.prepareBuffers();
        this.backgroundPaint.setShader(PaintUtils.createAlphaPatternShader(this.barHeight * 2));
        // The view must already be measured, because Bitmap.createBitmap throws for a zero width
        // or height; the buffer matches the view so thumb coordinates line up.
        this.buffer = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        this.bufferCanvas = new Canvas(this.buffer);
    }

    @Override // app.colorpicker.SliderBase
    public void drawBackground(Canvas canvas) {
        int width = canvas.getWidth();
        float height = canvas.getHeight();
        canvas.drawRect(0.0f, 0.0f, width, height, this.backgroundPaint);
        // This draws about 256 strips: width 600 gives step 2, and 1024 gives step 4. setColor
        // resets the paint's alpha and setAlpha then replaces it, so the color's own alpha never
        // shows in the bar.
        int step = Math.max(2, width / 256);
        int left = 0;
        while (left <= width) {
            float start = left;
            this.colorPaint.setColor(this.color);
            this.colorPaint.setAlpha(Math.round((start / (width - 1)) * 255.0f));
            left += step;
            canvas.drawRect(start, 0.0f, left, height, this.colorPaint);
        }
    }

    @Override // app.colorpicker.SliderBase
    public void updateColorPicker(float value) {
        ColorPickerView picker = this.colorPicker;
        if (picker != null) {
            picker.setAlphaValue(value);
        }
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }
}
