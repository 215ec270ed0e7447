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
        Objects.requireNonNull(activity);
        // The dialog is dismissed before the try block, so it closes even when the steps below
        // fail.
        dialog.dismiss();
        try {
            ImageSaver.showProgress(activity);
            new Thread(new QrSaveTask(activity, view, imageView)).start();
        } catch (Exception unused) {
        }
    }

    public QrGenerateClickListener(QRCodeActivity activity, AlertDialog dialog, ImageView imageView) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageView = imageView;
    }
}
