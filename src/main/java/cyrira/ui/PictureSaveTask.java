/*
 * Runnable whose job depends on mode. With 0 it casts target to PictureSketchActivity and saves
 * the bitmap in resultImage as a PNG. Any other value throws IllegalStateException, since that job
 * (the settling step of Material's side sheet) is not part of the app. With mode 0 a target that
 * is not a PictureSketchActivity makes run throw ClassCastException.
 */
package cyrira.ui;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;

import com.ralrobex.pic_toolslibrary.PictureSketchActivity;

import app.image.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PictureSaveTask implements Runnable {
  public final Object target;
  public final int mode;
  public PictureSaveTask(Object target, int mode){
   this.mode = mode;
   this.target = target;
  }
  @Override
  public final void run() {
    switch (mode){
       case 0:
         run0((PictureSketchActivity) target);
       break;
       default:
         run1(target);
       break;
     }
  }
  private static void run0(PictureSketchActivity activity) {
    // The name keeps the date and the time to the second, so 14:05:09 on 3 May 2024 gives
    // "Image-20240503-14-05-09.png". Only two saves in the same second get the same name.
    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd-HH-mm-ss");
    String filename = "Image-" + sf.format(new Date()) + ".png";
    String dir = "/噬心工具箱/图片转素描图/";
    String savedPath = AppUtil.saveBitmap(
            ((BitmapDrawable) activity.binding.resultImage.getDrawable()).getBitmap(),dir,filename);
    if (savedPath != null) {
      MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null,
              new SketchSaveScanListener(activity, savedPath));
    } else {
      // On failure no scan starts and no listener will close the dialog, so it is closed here.
      AppUtil.loadingDialog.dismiss();
    }
  }
  private static void run1(Object tracker) {
    // Material's side-sheet settling step shares this class; nothing in the app builds it.
    throw new IllegalStateException("mode 1: Material's side-sheet settling step, not part of the app");
  }
}
