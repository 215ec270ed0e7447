/*
 * Opens a color dialog for the QR code's foreground color. It starts at the activity's
 * foregroundColor string and ignores live selections. Confirm passes the color to QrColorCallback,
 * which stores it on the activity and tints the foreground card, and cancel changes nothing.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import colordialog.ColorDialogBuilder;

public final class QrForegroundClickListener implements View.OnClickListener {
    public final QRCodeActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        ColorDialogBuilder builder = ColorDialogBuilder.with(view.getContext());
        builder.setTitle(activity.getString(R.string.前景颜色));
        // parseColor throws IllegalArgumentException for an unparsable string. foregroundColor
        // must therefore hold a valid color such as "#000000", which is the "#"-prefixed form
        // QrColorCallback writes back.
        builder.initialColor(Color.parseColor(activity.foregroundColor));
        builder.wheelType(1);
        builder.density(12);
        builder.setOnColorSelectedListener(NoOpQrColorListener.INSTANCE);
        builder.setPositiveButton(activity.getString(R.string.确定), new QrColorCallback(activity));
        builder.setNegativeButton(activity.getString(R.string.取消), NoOpQrDialogListener.INSTANCE);
        builder.showColorEdit(true);
        builder.showSlider(false);
        builder.setColorEditTextColor(activity.getResources().getColor(R.color.editTextColor));
        builder.build().show();
    }

    public QrForegroundClickListener(QRCodeActivity activity) {
        this.activity = activity;
    }
}
