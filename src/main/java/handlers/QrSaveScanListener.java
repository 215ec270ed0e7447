/*
 * Completes a QR code save after the media scanner has indexed the file. It broadcasts a scan
 * request for the Uri, closes ImageSaver's shared progress dialog and shows a success message. The
 * broadcast and the message dialog use the given view's context, which must be an Activity or the
 * casts throw ClassCastException.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import alert.MessageDialog;
import tools.FileUtils;
import tools.ImageSaver;

public final class QrSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final QRCodeActivity activity;
    public final View view;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        ((Activity) view.getContext()).sendBroadcast(intent);
        ImageSaver.progressDialog.dismiss();
        MessageDialog messageDialog = MessageDialog.create((Activity) view.getContext());
        messageDialog.setTitle(R.string.保存成功);
        // The message names the fixed folder under the storage root that the save thread writes to.
        messageDialog.setText("保存成功" + FileUtils.getRootPath() + "/tools/工具箱/二维码生成/");
        messageDialog.setBackgroundColor(activity.getResources().getColor(R.color.success));
        messageDialog.show();
    }

    public QrSaveScanListener(QRCodeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
