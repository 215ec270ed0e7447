/*
 * Handles the decode button. Kind 0 instead passes the click to a CalculatorFragment's onClick.
 * Any other kind reads the Morse screen's input through the activity's binding. Empty input puts
 * an error on the input layout. Other input shows the result panel with an animated transition and
 * writes the translator's decoded text into the output view.
 */
package app.calculator;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.smalltoolslibrary.MorseCodeActivity;
import com.whwq.qujuhuihuawu.R;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class MorseDecodeListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MorseDecodeListener(Object target, int kind) {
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
                MorseCodeActivity activity = (MorseCodeActivity) target;
                // isEmpty is true only for zero-length text, so input made only of spaces still
                // goes on to decoding.
                final boolean empty = TextUtils.isEmpty(activity.morseBinding.morseInput.getText().toString());
                if (empty) {
                    // The message comes from a string resource, and setErrorEnabled makes the
                    // layout display it. The output and result panel are left as they were.
                    activity.morseBinding.morseInputLayout.setError(activity.getString(R.string.请输入文本内容));
                    activity.morseBinding.morseInputLayout.setErrorEnabled(true);
                } else {
                    // The transition must start before the visibility change, so that
                    // AutoTransition animates the result panel appearing.
                    TransitionManager.beginDelayedTransition(activity.morseBinding.morseActionTarget, new AutoTransition());
                    activity.morseBinding.morseResult.setVisibility(View.VISIBLE);
                    try {
                        // A new translator is made on each click. Any exception from decode or
                        // setText is swallowed, so the panel still shows but the output keeps its
                        // previous text.
                        MorseCodeActivity.MorseTranslator helper = new MorseCodeActivity.MorseTranslator();
                        activity.morseBinding.morseOutput.setText(helper.decode(activity.morseBinding.morseInput.getText().toString()));
                    } catch (Exception ignored) {}
                }
            }
        }
    }

}
