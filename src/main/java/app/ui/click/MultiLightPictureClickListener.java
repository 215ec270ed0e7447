/*
 * Dispatches a click three ways by kind. Kind 0 selects the red option in MultiLightActivity and
 * sets its content area to the color_ff0000 resource. Kind 1 forwards the view to a
 * CalculatorFragment. Any other kind starts picture selection in PictureTextActivity behind a
 * permission check.
 */
package app.ui.click;

import android.view.View;

import app.calculator.ui.CalculatorFragment;

import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.ralrobex.pic_toolslibrary.PictureTextActivity;
import com.whwq.qujuhuihuawu.R;

import app.image.PermissionGate;

import java.util.Objects;

public final class MultiLightPictureClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiLightPictureClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> selectRed((MultiLightActivity) target, view);
            case 1 -> forwardClick((CalculatorFragment) target, view);
            default -> pickPicture((PictureTextActivity) target, view);
        }
    }

    private void forwardClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.onClick(view);
    }

    private void pickPicture(PictureTextActivity pictureTextActivity, View view) {
        // A null target fails here with NullPointerException, before any permission request
        // starts.
        Objects.requireNonNull(pictureTextActivity);
        // Nothing is opened directly here. PermissionGate.Companion.request receives a
        // PermissionCallback bound to the activity, and what happens once permission is settled is
        // left to that callback.
        PermissionGate.Companion.request(pictureTextActivity, new PictureTextActivity.PermissionCallback(pictureTextActivity));
    }

    private void selectRed(MultiLightActivity multiLightActivity, View view) {
        multiLightActivity.selectOption(multiLightActivity.redOption);
        multiLightActivity.contentLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_ff0000));
    }

}
