/*
 * Draws a color picker's lightness slider: a bar that keeps the current color's hue and saturation
 * while brightness rises from black at the left, with a thumb in the color at the chosen
 * brightness. setColor reads the brightness into value, and updateColorPicker forwards slider
 * moves to an attached ColorPickerView.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import drawing.PaintUtils;
import picker.ColorPickerView;

public class LightnessSlider extends SliderBase {

    public Paint thumbPaint = PaintUtils.builder().paint;

    public ColorPickerView colorPicker;

    public Paint gradientPaint = PaintUtils.builder().paint;

    public int color;

    /**
     * Opaque white in CLEAR mode; when the border option is on, it erases a disc of handleRadius
     * before the thumb is painted.
     */
    public Paint borderPaint;

    public LightnessSlider(Context context) {
        super(context);
        PaintUtils.PaintBuilder builder = PaintUtils.builder();
        builder.paint.setColor(Color.WHITE);
        builder.xfermode(PorterDuff.Mode.CLEAR);
        this.borderPaint = builder.paint;
    }

    @Override // app.colorpicker.SliderBase
    public void drawThumb(Canvas canvas, float x, float y) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only brightness changes: pure red with value 0.5 becomes half-bright red, and HSVToColor
        // always returns it fully opaque.
        hsv[2] = value;
        thumbPaint.setColor(Color.HSVToColor(hsv));
        if (this.showBorder) {
            canvas.drawCircle(x, y, this.handleRadius, this.borderPaint);
        }
        canvas.drawCircle(x, y, this.handleRadius * 0.75f, this.thumbPaint);
    }

    public void setColor(int color) {
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the V component is kept, so the color's alpha is dropped.
        this.value = hsv[2];
        if (this.bitmap != null) {
            updateBar();
            invalidate();
        }
    }

    @Override // app.colorpicker.SliderBase
    public void drawBackground(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float[] hsv = new float[3];
        Color.colorToHSV(this.color, hsv);
        // Same strip layout as the alpha bar. For width 512, step is 2, and the strip at x 255
        // gets V = 255/511, about 0.5.
        int step = Math.max(2, width / 256);
        int left = 0;
        while (left <= width) {
            float start = left;
            hsv[2] = start / (width - 1);
            this.gradientPaint.setColor(Color.HSVToColor(hsv));
            left += step;
            canvas.drawRect(start, 0.0f, left, height, this.gradientPaint);
        }
    }

    @Override // app.colorpicker.SliderBase
    public void updateColorPicker(float value) {
        ColorPickerView picker = this.colorPicker;
        if (picker != null) {
            picker.setLightness(value);
        }
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }
}
