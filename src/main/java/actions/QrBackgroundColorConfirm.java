/*
 * Confirm of the QR background colour dialog: stores the colour as "#AARRGGBB" text on the
 * screen and tints its background card.
 */
package actions;

import android.content.DialogInterface;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;

import colorpicker.ColorCallback;
import text.ColorText;

public final class QrBackgroundColorConfirm implements ColorCallback {
    public final QRCodeActivity activity;

    public QrBackgroundColorConfirm(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] allColors) {
        activity.backgroundColor = ColorText.build(color, new StringBuilder().append("#"));
        activity.binding.backgroundCard.setCardBackgroundColor(color);
    }
}
