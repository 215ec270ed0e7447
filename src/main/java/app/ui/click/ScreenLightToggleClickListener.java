/*
 * Switches ScreenLightActivity between a control view and a full-screen light. When resetOnNextTap
 * is set, it shows both panels, hides the tip, sets the content to the color_000000 resource and
 * clears the flag. Otherwise it hides the panels, shows the tip and paints the content white. Only
 * the show listener sets the flag, so a tap after the controls have been revealed returns to the
 * control state once.
 */
package app.ui.click;

import android.view.View;

import com.base.toolslibrary.activity.light.ScreenLightActivity;
import com.whwq.qujuhuihuawu.R;

public final class ScreenLightToggleClickListener implements View.OnClickListener {
    public final ScreenLightActivity activity;

    public ScreenLightToggleClickListener(ScreenLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        toggleLight(activity, view);
    }

    private void toggleLight(ScreenLightActivity screenLightActivity, View view) {
        if (screenLightActivity.resetOnNextTap) {
            screenLightActivity.topPanel.setVisibility(View.VISIBLE);
            screenLightActivity.bottomPanel.setVisibility(View.VISIBLE);
            screenLightActivity.tipView.setVisibility(View.GONE);
            screenLightActivity.contentLayout.setBackgroundColor(screenLightActivity.getResources().getColor(R.color.color_000000));
            screenLightActivity.resetOnNextTap = false;
            // The return keeps the light-on branch from running straight after the reset in the
            // same tap.
            return;
        }
        screenLightActivity.topPanel.setVisibility(View.GONE);
        screenLightActivity.bottomPanel.setVisibility(View.GONE);
        screenLightActivity.tipView.setVisibility(View.VISIBLE);
        screenLightActivity.contentLayout.setBackgroundColor(screenLightActivity.getResources().getColor(R.color.white));
    }

}
