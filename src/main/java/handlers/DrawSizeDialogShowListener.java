/*
 * Wires the size dialog's buttons once it is shown. The positive button applies the seek bar value
 * through DrawSizeConfirmListener, and the negative button dismisses. Because these click
 * listeners replace the default button handling, the dialog closes only when one of them dismisses
 * it.
 */
package handlers;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.draw.DrawActivity;

import java.util.Objects;

import app.drawui.DialogDismissClick;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DrawSizeDialogShowListener implements DialogInterface.OnShowListener {
    public final DrawActivity activity;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Objects.requireNonNull(activity);
        // AlertDialog creates its buttons only when it is shown, which is why this runs in onShow.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new DrawSizeConfirmListener(activity, dialog, seekBar));
        negativeButton.setOnClickListener(new DialogDismissClick(dialog, 0));
    }

    public DrawSizeDialogShowListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }
}
