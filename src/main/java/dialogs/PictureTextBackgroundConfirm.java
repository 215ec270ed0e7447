/*
 * Confirm of PictureTextActivity's colour dialog: keeps the picked colour as the text's background
 * colour and shows it on colorView.
 */
package dialogs;

import android.content.DialogInterface;

import com.ralrobex.pic_toolslibrary.PictureTextActivity;

import colorpicker.ColorCallback;

public final class PictureTextBackgroundConfirm implements ColorCallback {
    public final PictureTextActivity activity;

    public PictureTextBackgroundConfirm(PictureTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
        activity.backgroundColor = color;
        activity.binding.colorView.setBackgroundColor(color);
    }
}
