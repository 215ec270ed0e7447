/*
 * Merged click listener. Kind 0 is the radix calculator's 3 key; kind 1 is the scan result
 * dialog's cancel button: it closes the dialog.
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
        if (kind == 0) {
            ((CalculatorFragment) target).onClick(view);
        } else {
            ((AlertDialog) target).dismiss();
        }
    }
}
