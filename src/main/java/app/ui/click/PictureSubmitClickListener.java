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
        PictureTextActivity pictureTextActivity2 = pictureTextActivity;
        // The text is checked first, so if both the text and the image are missing, only the
        // inline field error appears and no dialog is shown.
        if (TextUtils.isEmpty(pictureTextActivity2.binding.textEdit.getText())) {
            pictureTextActivity2.binding.textInputLayout.setError(pictureTextActivity2.getString(R.string.请输入文字内容));
            pictureTextActivity2.binding.textInputLayout.setErrorEnabled(true);
        } else if (pictureTextActivity2.selectedImage == null) {
            MessageDialog dialog = MessageDialog.create(pictureTextActivity2);
            dialog.setTitleRes(R.string.温馨提示);
            dialog.setTextRes(R.string.请先选择图片);
            dialog.setBackgroundColorInt(pictureTextActivity2.getResources().getColor(R.color.error));
            dialog.showAlert();
        } else {
            // The thread is given the activity's handler, sourceImage, a new file from
            // createOutputFile, backgroundColor, the text as a String and the seek bar progress.
            // All of these are read here on the click thread before the thread starts.
            AppUtil.showLoading(pictureTextActivity2);
            File file = pictureTextActivity2.createOutputFile();
            pictureTextActivity2.new ImageComposeThread(pictureTextActivity2.handler, pictureTextActivity2.sourceImage, file, pictureTextActivity2.backgroundColor, pictureTextActivity2.binding.textEdit.getText().toString(), pictureTextActivity2.binding.seekBar.getProgress()).start();
        }
    }

    private void selectYellow(MultiLightActivity multiLightActivity, View view) {
        MultiLightActivity multiLightActivity2 = multiLightActivity;
        multiLightActivity2.selectOption(multiLightActivity2.yellowOption);
        multiLightActivity2.contentLayout.setBackgroundColor(multiLightActivity2.getResources().getColor(R.color.color_ffff00));
    }

}
