/*
 * Dispatches a click four ways by kind. Kind 0 finishes a MultiLightActivity, 1 forwards the view
 * to a CalculatorFragment, 2 runs PictureTextActivity's back navigation, and anything else empties
 * a ClearableInput's text field and then asks it to refresh.
 */
package app.ui.click;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.calculator.ui.CalculatorFragment;

import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.ralrobex.pic_toolslibrary.PictureTextActivity;

// import input.ClearableInput;

public final class ActionDispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionDispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> finishMultiLight((MultiLightActivity) target, view);
            case 1 -> forwardClick((CalculatorFragment) target, view);
            case 2 -> goBack((PictureTextActivity) target, view);
            // default -> clearInput((ClearableInput) target, view);
            default -> throw new IllegalStateException("input.ClearableInput is not in this project");
        }
    }

    private void goBack(PictureTextActivity pictureTextActivity, View view) {
        pictureTextActivity.onBackPressed();
    }

    private void forwardClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.onClick(view);
    }

    private void finishMultiLight(MultiLightActivity multiLightActivity, View view) {
        multiLightActivity.finish();
    }

    // input.ClearableInput is not in this project, so this stays off:
    // private void clearInput(ClearableInput input, View view) {
    //     EditText editText = input.editText;
    //     // A null editText skips everything, refresh included. A null Editable skips only the
    //     // clearing, and refresh still runs.
    //     if (editText != null) {
    //         Editable text = editText.getText();
    //         if (text != null) {
    //             // The Editable is cleared in place, so the field is already empty when refresh
    //             // runs.
    //             text.clear();
    //         }
    //         input.refresh();
    //     }
    // }
}
