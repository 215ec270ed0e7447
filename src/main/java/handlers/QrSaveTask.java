/*
 * The QR save thread: writes the preview's bitmap as a PNG under /tools/工具箱/二维码生成/ of the
 * storage root and has the media scanner index it, whose answer (QrSaveScanListener) closes the
 * progress dialog and tells where it was saved. If the file can't be written, the progress dialog
 * is closed.
 */
package handlers;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import tools.ImageSaver;

public final class QrSaveTask implements Runnable {
    public final QRCodeActivity activity;
    public final View view;
    public final ImageView imageView;

    public QrSaveTask(QRCodeActivity activity, View view, ImageView imageView) {
        this.activity = activity;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        String name = "QRCode-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".png";
        String path = ImageSaver.saveBitmap(activity, ((BitmapDrawable) imageView.getDrawable()).getBitmap(),
                "/tools/工具箱/二维码生成/", name);
        if (path != null) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new QrSaveScanListener(activity, view));
        } else {
            ImageSaver.progressDialog.dismiss();
        }
    }
}
