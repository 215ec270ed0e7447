/*
 * Reacts to the LED screen's toggle group. Checking b1 hides the options panel and checking b2
 * shows it, and each change runs a slide transition on the content layout.
 */
package handlers;

import android.view.Gravity;
import android.view.View;

import com.ralrobex.smalltoolslibrary.LedActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import android.transition.Slide;
import android.transition.TransitionManager;

public final class LedToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final LedActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        Objects.requireNonNull(activity);
        // Both branches require isChecked, so unchecks are ignored. Each branch tests a different
        // id, so at most one runs per call.
        if (checkedId == R.id.b1 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.contentLayout, new Slide(Gravity.END));
            // GONE removes the panel from layout, and VISIBLE in the other branch shows it again.
            activity.binding.optionsLayout.setVisibility(View.GONE);
        }
        if (checkedId == R.id.b2 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.contentLayout, new Slide(Gravity.START));
            activity.binding.optionsLayout.setVisibility(View.VISIBLE);
        }
    }

    public LedToggleGroupListener(LedActivity activity) {
        this.activity = activity;
    }
}
