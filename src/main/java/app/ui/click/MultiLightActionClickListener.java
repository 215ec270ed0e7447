/*
 * Three separate actions share one listener, chosen by kind. Kind 0 selects the cyan option in
 * MultiLightActivity and sets its content area to the color_00ffff resource. Kind 1 opens a
 * colour-wheel dialog for PictureTextActivity's background colour. Any other kind runs
 * AvatarMakeActivity's back navigation. The constructor accepts any BaseActivity, so the concrete
 * activity type is checked only by the casts at click time.
 */
package app.ui.click;

import android.view.View;

import base.BaseActivity;

import colordialog.ColorDialogBuilder;

import dialogs.PictureTextBackgroundConfirm;

import cyrira.ui.PictureTextDialogClickListener;
import cyrira.ui.PictureTextIndexListener;

import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.ralrobex.pic_toolslibrary.PictureTextActivity;
import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

public final class MultiLightActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiLightActionClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> selectCyan((MultiLightActivity) target, view);
            case 1 -> showBackgroundColorPicker((PictureTextActivity) target, view);
            default -> goBack((AvatarMakeActivity) target, view);
        }
    }

    private void goBack(AvatarMakeActivity activity, View view) {
        activity.onBackPressed();
    }

    private void showBackgroundColorPicker(PictureTextActivity activity, View view) {
        Objects.requireNonNull(activity);
        ColorDialogBuilder builder = new ColorDialogBuilder(view.getContext());
        builder.dialogBuilder.setTitle(activity.getString(R.string.背景颜色));
        builder.initialColor(activity.backgroundColor);
        builder.wheelType(1);
        builder.colorPickerView.setDensity(12);
        builder.colorPickerView.colorListeners.add(PictureTextIndexListener.INSTANCE);
        // Confirm is wired to a PictureTextBackgroundConfirm that holds the activity, and cancel uses the
        // shared PictureTextDialogClickListener instance. Colour changes on the wheel go to
        // PictureTextIndexListener.INSTANCE.
        builder.setPositiveButton(activity.getString(R.string.确定), new PictureTextBackgroundConfirm(activity));
        builder.dialogBuilder.setNegativeButton(activity.getString(R.string.取消), PictureTextDialogClickListener.INSTANCE);
        // The lightness slider is shown and the alpha slider is hidden, so the picked colour can
        // change in brightness but not in transparency.
        builder.lightnessSliderEnabled = true;
        builder.alphaSliderEnabled = false;
        builder.colorPickerView.setColorEditTextColor(activity.getResources().getColor(R.color.editTextColor));
        builder.build().show();
    }

    private void selectCyan(MultiLightActivity multiLightActivity, View view) {
        // The option is selected and the background is changed together, so the highlighted option
        // and the shown colour stay in step.
        multiLightActivity.selectOption(multiLightActivity.cyanOption);
        multiLightActivity.contentLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_00ffff));
    }
}
