/*
 * Appends the current time, formatted by sb, and the suffix s to sb2, then saves bitmap under dir
 * with that name through AppUtil.saveBitmap and returns its result. The caller's builder is
 * modified.
 */
package cyrira.ui;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.AppUtil;

public final class BitmapSaver {
  public static String saveTimestampedBitmap(SimpleDateFormat sb, StringBuilder sb2, String s, Bitmap bitmap, String dir) {
    sb2.append(sb.format(new Date()));
    sb2.append(s);
    return AppUtil.saveBitmap(bitmap, dir, sb2.toString());
  }
}
