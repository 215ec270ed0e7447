/*
 * Runs when the media scanner finishes with a saved hidden image. It reaches the activity through
 * worker.activity, rebroadcasts the scanned Uri in a MEDIA_SCANNER_SCAN_FILE intent, closes the
 * shared loading dialog, and shows a success MessageDialog naming savedPath. HiddenImageSaveTask
 * creates it only when a path came back.
 */
package cyrira.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.whwq.qujuhuihuawu.R;

import app.image.AppUtil;

import alert.MessageDialog;

public class HideSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public final HideWorker worker;
  public final String savedPath;
  public HideSaveScanListener(HideWorker hideWorker, String savedPath) {
    this.worker = hideWorker;
    this.savedPath = savedPath;
  }
  @Override
  public void onScanCompleted(String path, Uri uri) {
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    mediaScanIntent.setData(uri);
    worker.activity.sendBroadcast(mediaScanIntent);
    AppUtil.loadingDialog.dismiss();
    MessageDialog messageDialog = MessageDialog.create(worker.activity);
    messageDialog.setTitle(R.string.保存成功);
    // The resource string and the path are joined with no separator.
    messageDialog.setMessage(worker.activity.getString(R.string.已保存到) + savedPath);
    messageDialog.setBackgroundColor(worker.activity.getResources().getColor(R.color.success));
    messageDialog.show();
  }
}
