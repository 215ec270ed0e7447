package app.calculator;

import android.text.TextUtils;
import android.view.View;

import com.ralrobex.smalltoolslibrary.MorseCodeActivity;
import com.whwq.qujuhuihuawu.R;

import helper.ActionHelper;
import helper.Callback;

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
                final boolean empty = TextUtils.isEmpty(activity.morseBinding.morseInput.getText().toString());
                if (empty) {
                    activity.morseBinding.morseInputLayout.setError(activity.getString(R.string.请输入文本内容));
                    activity.morseBinding.morseInputLayout.setErrorEnabled(true);
                } else {
                    ActionHelper.apply(activity.morseBinding.morseActionTarget, new Callback());
                    activity.morseBinding.morseResult.setVisibility(View.VISIBLE);
                    try {
                        MorseCodeActivity.MorseTranslator helper = new MorseCodeActivity.MorseTranslator();
                        activity.morseBinding.morseOutput.setText(helper.decode(activity.morseBinding.morseInput.getText().toString()));
                    } catch (Exception ignored) {}
                }
            }
        }
    }

}
