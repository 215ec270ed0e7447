/*
 * Sets up the positive and negative buttons of an alert dialog once it is on screen. Positive
 * copies the given text, and negative goes to DeleteListener.
 */
package app.image;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.calculator.DeleteListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public DialogShowListener(AlertDialog dialog, Context context, String text) {
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onShow(DialogInterface i) {
        // AlertDialog creates its buttons only when it is shown, which is why this runs in onShow.
        // Earlier calls to getButton would return null.
        final Button copyButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // A listener set directly on the button replaces the dialog's default handler, which would
        // otherwise dismiss it automatically. CopyClickListener therefore dismisses the dialog
        // itself.
        copyButton.setOnClickListener(new CopyClickListener(dialog, context, text));
        cancelButton.setOnClickListener(new DeleteListener(dialog, 1));
    }
}
