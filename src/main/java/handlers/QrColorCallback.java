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
        QRCodeActivity qRCodeActivity = (QRCodeActivity) target;
        int state = QRCodeActivity.STATE;
        Objects.requireNonNull(qRCodeActivity);
        // The color is stored as a "#"-prefixed string from ColorText, the form the
        // foreground click listener later parses back.
        qRCodeActivity.foregroundColor = ColorText.build(color, new StringBuilder().append("#"));
        // A failure while tinting the card is caught, so the stored color still changes when the
        // view update fails.
        try {
            qRCodeActivity.binding.foregroundCard.setCardBackgroundColor(color);
        } catch (Exception unused) {
        }
    }
}
