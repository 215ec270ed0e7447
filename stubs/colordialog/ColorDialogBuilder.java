/*
 * The colour-picker dialog builder under a second package name (see colorpicker.ColorDialogBuilder).
 */
package colordialog;

import android.content.Context;

public class ColorDialogBuilder extends colorpicker.ColorDialogBuilder {
    public ColorDialogBuilder(Context context) {
        super(context);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }
}
