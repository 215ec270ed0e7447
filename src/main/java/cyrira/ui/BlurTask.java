/*
 * Runnable whose job depends on mode. With 0 it saves the bitmap in PictureBlurActivity.blurImage
 * as a time-stamped PNG and hands off to BlurScanListener, or closes the loading dialog if saving
 * fails. Any other value throws IllegalStateException, since that job (a keyline refresh of
 * Material's carousel) is not part of the app. With mode 0 a target that is not a
 * PictureBlurActivity makes run throw ClassCastException.
 */
package cyrira.ui;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;

import com.ralrobex.pic_toolslibrary.PictureBlurActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.AppUtil;

public final class BlurTask implements Runnable {
  public final Object target;
  public final int mode;
  public BlurTask(Object target,int mode){
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void run() {
    switch (mode){
       case 0:
         run0((PictureBlurActivity) target);
       break;
       default:
         run1(target);
       break;
     }
  }
  private static void run0(PictureBlurActivity activity) {
    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd-HH-mm-ss");
    // Date and time, so 08:15:42 on 3 May 2024 gives "Image-20240503-08-15-42.png", and saves
    // within the same second share a name.
    String filename = "Image-" + sf.format(new Date()) + ".png";
    String dir = "/噬/毛玻璃图片/";
    String savedPath = AppUtil.saveBitmap(((BitmapDrawable) activity.blurImage.getDrawable()).getBitmap(), dir, filename);
    if (savedPath != null) {
      MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null,
              new BlurScanListener(activity, savedPath));
    } else {
      // No scan starts on failure, so the dialog is closed here.
      AppUtil.loadingDialog.dismiss();
    }
  }
  private static void run1(Object target) {
    // Material's carousel step shares this class; nothing in the app builds it.
    throw new IllegalStateException("mode 1: Material's carousel keyline refresh, not part of the app");
  }
}
