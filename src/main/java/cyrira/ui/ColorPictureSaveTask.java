/*
 * Saves the bitmap shown in ColorPictureActivity.previewImage as a time-stamped PNG in a fixed
 * folder through BitmapSaver. If a path comes back it starts a media scan that ends in
 * ColorPictureScanListener; otherwise it closes the loading dialog.
 */
package cyrira.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

import java.text.SimpleDateFormat;

import app.image.AppUtil;

public final class ColorPictureSaveTask implements Runnable {
  public final ColorPictureActivity activity;
  public ColorPictureSaveTask(ColorPictureActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void run() {
    // The cast relies on previewImage holding a BitmapDrawable, which setImageBitmap in
    // ColorPickCallbackImpl provides.
    Bitmap bitmap = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
    StringBuilder sb = new StringBuilder();
    sb.append("Image-");
    // The builder already starts with "Image-", so the name becomes, for example,
    // "Image-20240503-09-30-00.png".
    String savedPath = BitmapSaver.saveTimestampedBitmap(new SimpleDateFormat("yyyyMMdd-HH-mm-ss"),
            sb, ".png", bitmap, "/纯色图制作/");
    if (savedPath != null) {
      MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null,
              new ColorPictureScanListener(activity, savedPath));
    } else {
      AppUtil.loadingDialog.dismiss();
    }
  }
}
