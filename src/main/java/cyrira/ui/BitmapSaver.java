/*
 * Appends the current time, formatted by format, and the suffix to name, then saves bitmap under dir
 * with that name through AppUtil.saveBitmap and returns its result. The caller's builder is
 * modified.
 */
package cyrira.ui;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.AppUtil;

public final class BitmapSaver {
  public static String saveTimestampedBitmap(SimpleDateFormat format, StringBuilder name, String suffix, Bitmap bitmap, String dir) {
    name.append(format.format(new Date()));
    name.append(suffix);
    return AppUtil.saveBitmap(bitmap, dir, name.toString());
  }
}
