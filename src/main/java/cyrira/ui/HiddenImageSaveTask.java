/*
 * Saves the hidden-image result on its own thread as a time-stamped PNG in a fixed folder. If a
 * path comes back, a media scan is started with HideSaveScanListener bound to worker.activity;
 * otherwise the loading dialog is closed.
 */
package cyrira.ui;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.text.SimpleDateFormat;
import java.util.Objects;

public final class HiddenImageSaveTask implements Runnable {
  public final HideWorker worker;
  public final Bitmap result;
  public HiddenImageSaveTask(HideWorker hideWorker, Bitmap bitmap) {
    this.worker = hideWorker;
    this.result = bitmap;
  }
  @Override
  public final void run() {
    Objects.requireNonNull(worker);
    StringBuilder sb = new StringBuilder();
    sb.append("Image-");
    String savedPath = BitmapSaver.saveTimestampedBitmap(
            new SimpleDateFormat("yyyyMMdd-HH-mm-ss"), sb, ".png", result, "/工具箱/隐藏图制作/");
    if (savedPath != null) {
      MediaScannerConnection.scanFile(worker.activity, new String[] {savedPath}, null,
        new HideSaveScanListener(worker, savedPath));
    } else {
      app.image.AppUtil.loadingDialog.dismiss();
    }
  }
}
