/*
 * Handles a click in one of two ways, chosen by kind, for the flashlight screen. Kind 0 finishes a
 * FlashLightActivity, and any other kind forwards the clicked view to a CalculatorFragment's
 * onClick.
 */
package app.ui.click;

import android.view.View;

import app.calculator.ui.CalculatorFragment;

import com.base.toolslibrary.activity.light.FlashLightActivity;

public final class FlashFinishClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FlashFinishClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind and target must agree, because the cast happens at click time and not when the
        // listener is built.
        switch (kind) {
            case 0 -> finishActivity((FlashLightActivity) target, view);
            default -> ((CalculatorFragment) target).onClick(view);
        }
    }

    private void finishActivity(FlashLightActivity flashLightActivity, View view) {
        flashLightActivity.finish();
    }

}
