/*
 * On a click, shows the ScreenLightActivity controls: both panels become visible and the tip view
 * is removed from layout. It also sets resetOnNextTap, so the toggle listener's next tap restores
 * the control state instead of hiding the panels.
 */
package app.ui.click;

import android.view.View;

import com.base.toolslibrary.activity.light.ScreenLightActivity;

public final class ScreenLightShowClickListener implements View.OnClickListener {
    public final ScreenLightActivity activity;

    public ScreenLightShowClickListener(ScreenLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        showControls(activity, view);
    }

    private void showControls(ScreenLightActivity screenLightActivity, View view) {
        screenLightActivity.topPanel.setVisibility(View.VISIBLE);
        screenLightActivity.bottomPanel.setVisibility(View.VISIBLE);
        screenLightActivity.tipView.setVisibility(View.GONE);
        screenLightActivity.resetOnNextTap = true;
    }

}
