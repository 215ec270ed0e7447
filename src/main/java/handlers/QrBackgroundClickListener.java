/*
 * Opens a color dialog for the QR code's background color, starting from the activity's
 * backgroundColor string. Live selections are ignored, confirm hands the color to
 * QrBackgroundColorConfirm for the activity, and cancel changes nothing. Apart from the title,
 * start color and confirm handler, it matches the foreground listener.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import actions.QrBackgroundColorConfirm;
import colordialog.ColorDialogBuilder;

public final class QrBackgroundClickListener implements View.OnClickListener {
    public final QRCodeActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        ColorDialogBuilder builder = ColorDialogBuilder.with(view.getContext());
        builder.setTitle(activity.getString(R.string.背景颜色));
        // parseColor throws IllegalArgumentException for an unparsable string, so backgroundColor
        // must hold a valid color such as "#FFFFFF" before the dialog can open.
        builder.initialColor(Color.parseColor(activity.backgroundColor));
        builder.wheelType(1);
        builder.density(12);
        builder.setOnColorSelectedListener(NoOpQrColorListener.INSTANCE);
        builder.setPositiveButton(activity.getString(R.string.确定), new QrBackgroundColorConfirm(activity));
        builder.setNegativeButton(activity.getString(R.string.取消), NoOpQrDialogListener.INSTANCE);
        builder.showColorEdit(true);
        builder.showSlider(false);
        builder.setColorEditTextColor(activity.getResources().getColor(R.color.editTextColor));
        builder.build().show();
    }

    public QrBackgroundClickListener(QRCodeActivity activity) {
        this.activity = activity;
    }
}
