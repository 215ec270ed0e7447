/*
 * Routes a click by the kind fixed at construction: kind 0 passes the click to a
 * CalculatorFragment's onClick, and any other kind makes a MetalDetectionActivity run its
 * back-press handling.
 */
package app.calculator;

import android.view.View;

import com.ralrobex.smalltoolslibrary.MetalDetectionActivity;

public final class MetalDetectionBackListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Any kind other than 0 needs target to be a MetalDetectionActivity, or onClick throws
     * ClassCastException.
     */
    public MetalDetectionBackListener(Object target, int kind) {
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
                ((MetalDetectionActivity) target).onBackPressed();
            }
        }
    }

}
