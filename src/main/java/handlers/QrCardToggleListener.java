/*
 * Switches the QR screen between no-logo and logo modes from its toggle group. Checking b1 hides
 * the logo panel and clears activeLogo. Checking b2 shows the panel and restores activeLogo from
 * pickedLogo. Each change slides the content layout.
 */
package handlers;

import android.view.Gravity;
import android.view.View;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

public final class QrCardToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final QRCodeActivity activity;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        Objects.requireNonNull(activity);
        // Both branches require isChecked, so unchecks are ignored. Each branch tests a different
        // id, so at most one runs per call.
        if (checkedId == R.id.b1 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.contentLayout, new Slide(Gravity.END));
            activity.binding.logoLayout.setVisibility(View.GONE);
            // Only activeLogo is cleared and pickedLogo is kept, so a later switch back to b2
            // restores the same logo without picking it again.
            activity.activeLogo = null;
        }
        if (checkedId == R.id.b2 && isChecked) {
            TransitionManager.beginDelayedTransition(activity.binding.contentLayout, new Slide(Gravity.START));
            activity.binding.logoLayout.setVisibility(View.VISIBLE);
            activity.activeLogo = activity.pickedLogo;
        }
    }

    public QrCardToggleListener(QRCodeActivity activity) {
        this.activity = activity;
    }
}
