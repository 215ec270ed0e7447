/*
 * Serves two roles, chosen by the runtime type of target. As a color dialog confirm handler it
 * treats target as a QRCodeActivity. As an event dispatch it treats target as a MediaState and
 * passes it to each StateListener. Calling one role on an instance built for the other throws
 * ClassCastException.
 */
package handlers;

import android.content.DialogInterface;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;

import java.util.Objects;

import colorpicker.ColorCallback;
import eventbus.ListenerRegistry;
import formatting.ColorFormatter;
import media.MediaState;
import player.PlayerHost;

// Shared by two callbacks; the type of target depends on which one is used.
public final class QrColorCallback implements ColorCallback, ListenerRegistry.Dispatch {
    public final Object target;

    public QrColorCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] allColors) {
        QRCodeActivity qRCodeActivity = (QRCodeActivity) target;
        int state = QRCodeActivity.STATE;
        Objects.requireNonNull(qRCodeActivity);
        // The color is stored as a "#"-prefixed string from ColorFormatter, the form the
        // foreground click listener later parses back.
        qRCodeActivity.foregroundColor = ColorFormatter.format(color, new StringBuilder().append("#"));
        // A failure while tinting the card is caught, so the stored color still changes when the
        // view update fails.
        try {
            qRCodeActivity.binding.foregroundCard.setCardBackgroundColor(color);
        } catch (Exception unused) {
        }
    }

    @Override
    public void invoke(Object listener) {
        MediaState mediaState = (MediaState) target;
        ((PlayerHost.StateListener) listener).onMediaStateChanged(mediaState);
    }
}
