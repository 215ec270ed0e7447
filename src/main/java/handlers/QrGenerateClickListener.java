/*
 * On click, closes the given dialog, shows ImageSaver's progress dialog, and starts a new thread
 * that runs QrSaveTask with the activity, the clicked view and the image view. Any
 * exception while showing progress or starting the thread is caught, and the click then does
 * nothing more.
 */
package handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;

import java.util.Objects;

import tools.ImageSaver;

public final class QrGenerateClickListener implements View.OnClickListener {
    public final QRCodeActivity activity;
    public final AlertDialog dialog;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        QRCodeActivity qRCodeActivity = this.activity;
        AlertDialog dialog = this.dialog;
        ImageView iv = this.imageView;
        int state = QRCodeActivity.STATE;
        Objects.requireNonNull(qRCodeActivity);
        // The dialog is dismissed before the try block, so it closes even when the steps below
        // fail.
        dialog.dismiss();
        try {
            ImageSaver.showProgress(qRCodeActivity);
            new Thread(new QrSaveTask(qRCodeActivity, view, iv)).start();
        } catch (Exception unused) {
        }
    }

    public QrGenerateClickListener(QRCodeActivity qRCodeActivity, AlertDialog alertDialog, ImageView imageView) {
        this.activity = qRCodeActivity;
        this.dialog = alertDialog;
        this.imageView = imageView;
    }
}
