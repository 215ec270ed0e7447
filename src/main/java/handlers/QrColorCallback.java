/*
 * The color dialog confirm handler of the QR foreground color: target is the QRCodeActivity.
 */
package handlers;

import android.content.DialogInterface;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;

import java.util.Objects;

import colorpicker.ColorCallback;
import text.ColorText;

public final class QrColorCallback implements ColorCallback {
    public final Object target;

    public QrColorCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] allColors) {
        QRCodeActivity activity = (QRCodeActivity) target;
        Objects.requireNonNull(activity);
        // The color is stored as a "#"-prefixed string from ColorText, the form the
        // foreground click listener later parses back.
        activity.foregroundColor = ColorText.build(color, new StringBuilder().append("#"));
        // A failure while tinting the card is caught, so the stored color still changes when the
        // view update fails.
        try {
            activity.binding.foregroundCard.setCardBackgroundColor(color);
        } catch (Exception unused) {
        }
    }
}
