/*
 * Shared singleton listener for a drawing screen dialog button that needs a handler but must do
 * nothing on click.
 */
package handlers;

import android.content.DialogInterface;

public final class NoOpDrawDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDrawDialogListener INSTANCE = new NoOpDrawDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
