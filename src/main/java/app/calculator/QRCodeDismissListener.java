/*
 * Routes a click by the kind fixed at construction: kind 0 passes the click to a
 * CalculatorFragment's onClick, and any other kind dismisses the AlertDialog held as target.
 */
package app.calculator;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class QRCodeDismissListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Any kind other than 0 needs target to be an AlertDialog, or onClick throws
     * ClassCastException.
     */
    public QRCodeDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ((CalculatorFragment) target).onClick(view);
                break;
            }
            default: {
                ((AlertDialog) target).dismiss();
            }
        }
    }

}
