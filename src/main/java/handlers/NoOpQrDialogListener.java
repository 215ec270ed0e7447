/*
 * Shared singleton listener for the cancel button of the QR color dialogs. Clicking it changes no
 * state at all.
 */
package handlers;

import android.content.DialogInterface;

public final class NoOpQrDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpQrDialogListener INSTANCE = new NoOpQrDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
