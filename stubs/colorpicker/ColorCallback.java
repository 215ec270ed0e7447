/*
 * Stand-in for the QuadFlask colour-picker's ColorPickerClickListener (the confirm button). The
 * app implements it under two method names; each hands on to the other, so an implementation
 * overrides one of them.
 */
package colorpicker;

import android.content.DialogInterface;

public interface ColorCallback {
    default void onColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
        onColorPicked(dialog, color, allColors);
    }

    default void onColorPicked(DialogInterface dialog, int color, Integer[] allColors) {
        onColorSelected(dialog, color, allColors);
    }
}
