/*
 * Stand-in for the QuadFlask colour-picker's ColorPickerDialogBuilder (the library is not
 * served). It builds an AlertDialog holding the wheel (picker.ColorPickerView), the app's own
 * lightness and alpha sliders (app.colorpicker) and a colour edit, and hands the chosen colour to
 * the confirm callback. The app reaches it under two member sets (builder/dialogBuilder,
 * colorPickerView/picker/pickerView, initialColor/setInitialColor, wheelType/setMode, build/create).
 */
package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.whwq.qujuhuihuawu.R;

import app.colorpicker.AlphaSlider;
import app.colorpicker.LightnessSlider;
import app.image.ColorPickClickListener;
import colorevents.IndexSelectListener;
import picker.ColorPickerView;

public class ColorDialogBuilder {
    public final AlertDialog.Builder builder;
    public final AlertDialog.Builder dialogBuilder;
    public final ColorPickerView colorPickerView;
    public final ColorPickerView picker;
    public final ColorPickerView pickerView;
    public final Integer[] initialColors = new Integer[5];
    public boolean lightnessSliderEnabled = true;
    public boolean alphaSliderEnabled = true;
    public boolean colorEditEnabled;
    private final Context context;

    public ColorDialogBuilder(Context context) {
        this.context = context;
        builder = dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = picker = pickerView = new ColorPickerView(context);
    }

    public ColorDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorDialogBuilder initialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public ColorDialogBuilder setInitialColor(int color) {
        return initialColor(color);
    }

    /**
     * Takes a plain int (0 flower, 1 circle) where the library's wheelType takes a
     * ColorPickerView.WHEEL_TYPE enum value.
     */
    public ColorDialogBuilder wheelType(int type) {
        colorPickerView.setRenderer(RendererFactory.create(type));
        return this;
    }

    public ColorDialogBuilder setMode(int type) {
        return wheelType(type);
    }

    public ColorDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorDialogBuilder setOnColorSelectedListener(IndexSelectListener listener) {
        colorPickerView.colorListeners.add(listener);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(String text, ColorCallback callback) {
        builder.setPositiveButton(text, new ColorPickClickListener(this, callback));
        return this;
    }

    public ColorDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorDialogBuilder showColorEdit(boolean show) {
        colorEditEnabled = show;
        return this;
    }

    public ColorDialogBuilder showSlider(boolean show) {
        alphaSliderEnabled = show;
        return this;
    }

    public boolean getShowHandle() {
        return lightnessSliderEnabled;
    }

    public void setShowHandle(boolean show) {
        lightnessSliderEnabled = show;
    }

    public boolean getShowAlpha() {
        return alphaSliderEnabled;
    }

    public void setShowAlpha(boolean show) {
        alphaSliderEnabled = show;
    }

    public ColorDialogBuilder setColorEditTextColor(int color) {
        colorPickerView.setColorEditTextColor(color);
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        colorPickerView.setColor(initialColors[0] != null ? initialColors[0] : Color.WHITE);
        layout.addView(colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        int barHeight = Math.round(36 * context.getResources().getDisplayMetrics().density);
        if (lightnessSliderEnabled) {
            LightnessSlider slider = new LightnessSlider(context);
            slider.setColorPicker(colorPickerView);
            slider.setColor(colorPickerView.getSelectedColor());
            colorPickerView.colorListeners.add(slider::setColor);
            layout.addView(slider, new LinearLayout.LayoutParams(-1, barHeight));
        }
        if (alphaSliderEnabled) {
            AlphaSlider slider = new AlphaSlider(context);
            slider.setColorPicker(colorPickerView);
            slider.setColor(colorPickerView.getSelectedColor());
            colorPickerView.colorListeners.add(slider::setColor);
            layout.addView(slider, new LinearLayout.LayoutParams(-1, barHeight));
        }
        if (colorEditEnabled) {
            EditText edit = new EditText(context);
            edit.setId(R.id.color_edit);
            edit.setSingleLine();
            edit.setTextColor(colorPickerView.colorEditTextColor);
            edit.setText(String.format("#%08X", colorPickerView.getSelectedColor()));
            edit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    try {
                        int color = Color.parseColor(s.toString().trim());
                        if (color != colorPickerView.getSelectedColor()) colorPickerView.select(color);
                    } catch (IllegalArgumentException notAColourYet) {
                    }
                }
            });
            colorPickerView.colorEdit = edit;
            layout.addView(edit, new LinearLayout.LayoutParams(-1, -2));
        }
        builder.setView(layout);
        return builder.create();
    }

    public AlertDialog create() {
        return build();
    }
}
