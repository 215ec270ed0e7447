/*
 * Reacts to the LED screen's toggle group. Checking b1 hides the options panel and checking b2
 * shows it, and each change runs a slide transition on the content layout.
 */
package handlers;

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
            TransitionManager.beginDelayedTransition(activity.binding.contentLayout, new Slide(8388613));
            // Visibility 8 removes the panel from layout, and 0 in the other branch shows it
            // again.
            activity.binding.optionsLayout.setVisibility(8);
        }
        if (checkedId == R.id.b2 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.contentLayout, new Slide(8388611));
            activity.binding.optionsLayout.setVisibility(0);
        }
    }

    public LedToggleGroupListener(LedActivity activity) {
        this.activity = activity;
    }
}
