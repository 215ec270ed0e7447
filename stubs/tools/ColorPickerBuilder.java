/*
 * The colour-picker dialog builder under a third name (see colorpicker.ColorDialogBuilder).
 */
package tools;

import android.content.Context;

public class ColorPickerBuilder extends colorpicker.ColorDialogBuilder {
    public ColorPickerBuilder(Context context) {
        super(context);
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }
}
