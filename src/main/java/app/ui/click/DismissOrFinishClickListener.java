/*
 * Dispatches a click two ways by kind. Kind 0 finishes a ScreenLightActivity, and any other kind
 * dismisses an AlertDialog.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.light.ScreenLightActivity;

public final class DismissOrFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissOrFinishClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast at click time, so pairing kind 0 with a dialog, or another kind with
        // the activity, throws ClassCastException.
        switch (kind) {
            case 0 -> finishActivity((ScreenLightActivity) target, view);
            default -> dismissDialog((AlertDialog) target, view);
        }
    }

    /**
     * This method is static because it uses only its arguments. The view is accepted only to match
     * the other handlers and is not read.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void finishActivity(ScreenLightActivity screenLightActivity, View view) {
        screenLightActivity.finish();
    }
}
