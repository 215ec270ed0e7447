/*
 * Runs when the media scanner finishes with a saved solid-color picture. It rebroadcasts the
 * scanned Uri in a MEDIA_SCANNER_SCAN_FILE intent, closes the shared AppUtil.loadingDialog that
 * stayed open during the save, and shows a success MessageDialog naming savedPath.
 * ColorPictureSaveTask creates it only when a path came back.
 */
package cyrira.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;
import com.whwq.qujuhuihuawu.R;

import app.image.AppUtil;

import alert.MessageDialog;

import java.util.Objects;

public final class ColorPictureScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public final ColorPictureActivity activity;
  public final String savedPath;
  public ColorPictureScanListener(ColorPictureActivity activity, String savedPath) {
    this.activity = activity;
    this.savedPath = savedPath;
  }
  @Override
  public final void onScanCompleted( String path, Uri uri) {
    Objects.requireNonNull(activity);
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    // The broadcast carries the Uri handed over by the scanner, not savedPath.
    mediaScanIntent.setData(uri);
    activity.sendBroadcast(mediaScanIntent);
    AppUtil.loadingDialog.dismiss();
    MessageDialog messageDialog = MessageDialog.create(activity);
    messageDialog.setTitle(R.string.保存成功);
    // The resource string and the path are joined with no separator.
    messageDialog.setMessage(activity.getString(R.string.已保存到) + savedPath);
    messageDialog.setBackgroundColor(activity.getResources().getColor(R.color.success));
    messageDialog.show();
  }
}
