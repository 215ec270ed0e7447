/*
 * Cancel button of the LED text colour dialog: the dialog just closes.
 */
package handlers;

import android.content.DialogInterface;

public final class NoOpLedDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpLedDialogListener INSTANCE = new NoOpLedDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
