/*
 * Merged click listener. Kind 1 is the scan result dialog's cancel button: it closes the dialog.
 */
package app.calculator;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((AlertDialog) target).dismiss();
    }
}
