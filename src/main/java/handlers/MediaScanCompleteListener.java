/*
 * Finishes the avatar save once the media scanner has indexed the saved image. It broadcasts a
 * scan request for the returned Uri, closes ImageSaver's shared progress dialog, and shows a
 * success message with the saved path.
 */
package handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import alert.MessageDialog;
import tools.ImageSaver;

public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final AvatarMakeActivity activity;
    public final String savedPath;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        activity.sendBroadcast(intent);
        // progressDialog is a static field shared across screens. It must be non-null here, or
        // this call throws.
        ImageSaver.progressDialog.dismiss();
        MessageDialog messageDialog = MessageDialog.create(activity);
        messageDialog.setTitle(R.string.保存成功);
        // The full path is appended directly after the localized prefix, with no separator added.
        messageDialog.setText(activity.getString(R.string.已保存到) + savedPath);
        // The success color is read from the activity's resources, so it follows the activity's
        // theme and configuration.
        messageDialog.setBackgroundColor(activity.getResources().getColor(R.color.success));
        messageDialog.show();
    }

    public MediaScanCompleteListener(AvatarMakeActivity activity, String savedPath) {
        this.activity = activity;
        this.savedPath = savedPath;
    }
}
