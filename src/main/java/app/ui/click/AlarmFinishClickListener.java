/*
 * Handles a click in one of two ways, chosen by the kind fixed at construction. Kind 0 finishes an
 * AlarmLightActivity, and every other kind passes the clicked view to a CalculatorFragment's
 * onClick.
 */
package app.ui.click;

import android.view.View;

import app.calculator.ui.CalculatorFragment;

import com.base.toolslibrary.activity.light.AlarmLightActivity;

public final class AlarmFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AlarmFinishClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast only when a click arrives, so a target that doesn't match its kind
        // throws ClassCastException at that point.
        switch (kind) {
            case 0 -> finishActivity((AlarmLightActivity) target, view);
            default -> ((CalculatorFragment) target).onClick(view);
        }
    }

    private void finishActivity(AlarmLightActivity activity, View v) {
        activity.finish();
    }
}
