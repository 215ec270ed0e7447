package app.calculator;

import android.view.View;

import com.ralrobex.smalltoolslibrary.SpecialTextActivity;

import helper.ActionHelper;
import helper.Callback;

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
                ActionHelper.apply(activity.textActionTarget, new Callback());
                activity.inputText.setText("");
                activity.resultPanel.setVisibility(View.GONE);
            }
        }
    }

}
