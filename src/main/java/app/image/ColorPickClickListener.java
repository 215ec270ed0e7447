/*
 * Handles the colour-picker dialog's button press. It sends the dialog, the selected colour and
 * the full colour list to the callback.
 */
package app.image;

import android.content.DialogInterface;

import colorpicker.ColorCallback;
import colorpicker.ColorDialogBuilder;

public class ColorPickClickListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder picker;
    public final ColorCallback colorCallback;

    public ColorPickClickListener(ColorDialogBuilder picker, ColorCallback colorCallback) {
        this.picker = picker;
        this.colorCallback = colorCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sorts fixed local arrays; the results are not used.
        int[] order = {12, 34, 3};
        for (int pass = 0; pass < 2; pass++) {
            for (int j = 2; j > pass; j--) {
                if (order[j] < order[j - 1]) {
                    int tmp = order[j];
                    order[j] = order[j - 1];
                    order[j - 1] = tmp;
                }
            }
        }
        int[] sorted = {1, 2, 3};
        for (int pass = 1; pass < 3; pass++) {
            int key = sorted[pass];
            int j;
            for (j = pass - 1; j >= 0 && key < sorted[j]; j--) {
                sorted[j + 1] = sorted[j];
            }
            sorted[j + 1] = key;
        }
        // The selection is read only when the button is clicked, so the callback gets whatever the
        // picker view holds at that moment.
        colorCallback.onColorSelected(dialog, picker.pickerView.getSelectedColor(), picker.pickerView.getAllColors());
    }
}
