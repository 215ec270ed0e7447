/*
 * Handles the clear button of the special-text screen. Kind 0 instead passes the click to a
 * ConverterFragment's onClick. Any other kind empties the activity's input field and hides its
 * result panel, and the panel's disappearance is animated with an AutoTransition.
 */
package app.calculator;

import android.view.View;

import com.ralrobex.smalltoolslibrary.SpecialTextActivity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class SpecialTextClearListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SpecialTextClearListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ((ConverterFragment) target).onClick(view);
                break;
            }
            default: {
                SpecialTextActivity activity = (SpecialTextActivity) target;
                // The transition must begin before the input and panel change, so that both
                // changes are captured and animated. The output text is not touched; only its
                // panel is hidden.
                TransitionManager.beginDelayedTransition(activity.textActionTarget, new AutoTransition());
                activity.inputText.setText("");
                activity.resultPanel.setVisibility(View.GONE);
            }
        }
    }

}
