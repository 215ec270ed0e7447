/*
 * Handles the convert button of the special-text screen. Kind 0 instead passes the click to a
 * ConverterFragment's onClick. Any other kind shows an error when the input is empty. Otherwise it
 * reveals the result panel and writes into the output view a rewritten copy of the input. The
 * rewrite is picked by comparing the style label's text with a fixed literal in each of ten
 * separate if-blocks.
 */
package app.calculator;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.smalltoolslibrary.SpecialTextActivity;
import com.whwq.qujuhuihuawu.R;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class SpecialTextConvertListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SpecialTextConvertListener(Object target, int kind) {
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
                // isEmpty is true only for zero-length text, so input made only of spaces is still
                // converted.
                final boolean empty = TextUtils.isEmpty(activity.inputText.getText().toString());
                if (empty) {
                    // The error comes from a string resource and is enabled on the input layout.
                    // Nothing else changes on that path.
                    activity.inputLayout.setError(activity.getString(R.string.请输入文本内容));
                    activity.inputLayout.setErrorEnabled(true);
                } else {
                    // The transition starts before the panel becomes visible, so that its
                    // appearance is animated.
                    TransitionManager.beginDelayedTransition(activity.textActionTarget, new AutoTransition());
                    activity.resultPanel.setVisibility(View.VISIBLE);
                    try {
                        // The ten style checks are independent ifs, not an else-if chain, so every
                        // one is tested on each click. When several match, the last matching
                        // block's setText decides the output.
                        if (activity.styleLabel.getText().toString().equals("")) {
                            activity.outputText.setText(activity.inputText.getText().toString().replace("", ""));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            activity.outputText
                                    .setText(activity.inputText.getText().toString().replace("", ""));
                        }
                        if (activity.styleLabel.getText().toString().equals("")) {
                            activity.outputText.setText("".concat(activity.inputText.getText().toString()));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            activity.outputText
                                    .setText(activity.inputText.getText().toString().replace("", ""));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            activity.outputText
                                    .setText(activity.inputText.getText().toString().replace("", ""));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            activity.outputText
                                    .setText(activity.inputText.getText().toString().replace("", ""));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            // The replacement here is a run of eight U+0336 combining characters.
                            activity.outputText
                                    .setText(activity.inputText.getText().toString()
                                            .replace("", "\u0336\u0336\u0336\u0336\u0336\u0336\u0336\u0336"));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            // Two replace calls are chained, so the second one works on the result
                            // of the first.
                            activity.outputText.setText(activity.inputText.getText().toString().replace("", "").replace(" ", ""));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            // The replacement here is a run of four U+0489 combining characters.
                            activity.outputText
                                    .setText(activity.inputText.getText().toString().replace("", "\u0489\u0489\u0489\u0489"));
                        }
                        if (activity.styleLabel.getText().toString()
                                .equals("")) {
                            // The result of the two chained replaces is then passed through concat
                            // before it is set.
                            activity.outputText.setText(activity.inputText.getText().toString().replace("", "")
                                    .replace(" ", "").concat(""));
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
    }

}
