/*
 * Stand-in for the QuadFlask colour-picker's wheel view (the library is not served). It draws
 * `density` rings of colour dots (hue by angle, saturation by ring) at the current lightness and
 * alpha; a touch selects the nearest dot. The colour edit and the app's sliders
 * (app.colorpicker) are attached by colorpicker.ColorDialogBuilder.
 */
package picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import colorevents.IndexSelectListener;

public class ColorPickerView extends View {
    /** One list under the names the callers use. */
    public final List<IndexSelectListener> colorListeners = new ArrayList<>();
    /**
     * All three names share one list, so colour-changed and colour-selected listeners fire
     * together on each change, whereas the library keeps the two kinds of listener apart.
     */
    public final List<IndexSelectListener> changeListeners = colorListeners;
    public final List<IndexSelectListener> selectedListeners = colorListeners;
    public int density = 10;
    public int wheelType;
    public float lightness = 1f;
    public float alpha = 1f;
    public float hue;
    public float saturation;
    public EditText colorEdit;
    public int colorEditTextColor = Color.BLACK;
    public int selected = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setRenderer(Object renderer) {
        this.wheelType = (Integer) renderer;
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) colorEdit.setTextColor(color);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        selected = color;
        invalidate();
    }

    /** Selects a colour given outside the wheel (the colour edit) and tells the listeners. */
    public void select(int color) {
        setColor(color);
        changed();
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        fromHsv();
    }

    public void setLightness(float lightness) {
        this.lightness = lightness;
        fromHsv();
    }

    public int getSelectedColor() {
        return selected;
    }

    public Integer[] getAllColors() {
        return new Integer[]{getSelectedColor(), null, null, null, null};
    }

    private void fromHsv() {
        selected = Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
        changed();
    }

    private void changed() {
        invalidate();
        int color = getSelectedColor();
        String hex = String.format("#%08X", color);
        if (colorEdit != null && !colorEdit.getText().toString().equalsIgnoreCase(hex)) colorEdit.setText(hex);
        for (IndexSelectListener l : colorListeners) l.onColorSelected(color);
    }

    @Override
    protected void onMeasure(int w, int h) {
        int size = Math.min(MeasureSpec.getSize(w), 600);
        setMeasuredDimension(size, size);
    }

    private float ringStep() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = ringStep(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int ring = 0; ring < density; ring++) {
            // Both wheel types lay out the same dots and differ only in dot size, whereas the
            // library draws each type through its own renderer.
            int dots = ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
            for (int i = 0; i < dots; i++) {
                float h = 360f * i / dots, s = ring / (density - 1f);
                double a = Math.toRadians(h);
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), new float[]{h, s, lightness}));
                canvas.drawCircle(cx + (float) Math.cos(a) * ring * step, cy - (float) Math.sin(a) * ring * step,
                        step * (wheelType == 0 ? 0.45f : 0.35f), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = ringStep(), dx = event.getX() - getWidth() / 2f, dy = getHeight() / 2f - event.getY();
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        int dots = ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        hue = 360f * (Math.round(angle / 360 * dots) % dots) / dots;
        saturation = ring / (density - 1f);
        fromHsv();
        return true;
    }
}
