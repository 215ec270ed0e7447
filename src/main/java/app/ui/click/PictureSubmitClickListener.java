/*
 * Dispatches a click three ways by kind. Kind 0 selects MultiLightActivity's yellow option and
 * sets its content colour, kind 1 forwards the view to a CalculatorFragment, and any other kind
 * submits PictureTextActivity's form. Submission checks the typed text first and then the selected
 * image. Only when both checks pass does it show a loading indicator and start a background thread
 * that builds the output image.
 */
package app.ui.click;

import android.text.TextUtils;
import android.view.View;

import alert.MessageDialog;

import app.calculator.ui.CalculatorFragment;

import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.ralrobex.pic_toolslibrary.PictureTextActivity;
import com.whwq.qujuhuihuawu.R;

import app.image.AppUtil;

import java.io.File;

public final class PictureSubmitClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PictureSubmitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> selectYellow((MultiLightActivity) target, view);
            case 1 -> forwardClick((CalculatorFragment) target, view);
            default -> submit((PictureTextActivity) target, view);
        }
    }

    private void forwardClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.onClick(view);
    }

    private void submit(PictureTextActivity pictureTextActivity, View view) {
        // The text is checked first, so if both the text and the image are missing, only the
        // inline field error appears and no dialog is shown.
        if (TextUtils.isEmpty(pictureTextActivity.binding.textEdit.getText())) {
            pictureTextActivity.binding.textInputLayout.setError(pictureTextActivity.getString(R.string.请输入文字内容));
            pictureTextActivity.binding.textInputLayout.setErrorEnabled(true);
        } else if (pictureTextActivity.selectedImage == null) {
            MessageDialog dialog = MessageDialog.create(pictureTextActivity);
            dialog.setTitleRes(R.string.温馨提示);
            dialog.setTextRes(R.string.请先选择图片);
            dialog.setBackgroundColorInt(pictureTextActivity.getResources().getColor(R.color.error));
            dialog.showAlert();
        } else {
            // The thread is given the activity's handler, sourceImage, a new file from
            // createOutputFile, backgroundColor, the text as a String and the seek bar progress.
            // All of these are read here on the click thread before the thread starts.
            AppUtil.showLoading(pictureTextActivity);
            File file = pictureTextActivity.createOutputFile();
            pictureTextActivity.new ImageComposeThread(pictureTextActivity.handler, pictureTextActivity.sourceImage, file, pictureTextActivity.backgroundColor, pictureTextActivity.binding.textEdit.getText().toString(), pictureTextActivity.binding.seekBar.getProgress()).start();
        }
    }

    private void selectYellow(MultiLightActivity multiLightActivity, View view) {
        multiLightActivity.selectOption(multiLightActivity.yellowOption);
        multiLightActivity.contentLayout.setBackgroundColor(multiLightActivity.getResources().getColor(R.color.color_ffff00));
    }

}
