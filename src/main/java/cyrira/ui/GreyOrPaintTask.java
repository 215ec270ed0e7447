/*
 * Runnable that takes a BaseActivity and picks its job by mode. With 0 it saves
 * PictureGreyActivity.greyBitmap as a time-stamped PNG and hands off to GreyScanListener, or
 * closes the loading dialog on failure. With any other value it sets a new PaintTouchListener on
 * PaintActivity.paintView. The runtime type of the activity must match the cast for the mode.
 */
package cyrira.ui;

import android.media.MediaScannerConnection;

import com.ralrobex.pic_toolslibrary.PictureGreyActivity;
import com.example.coloring_book.activity.PaintActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.AppUtil;

import base.BaseActivity;

import paint.PaintTouchListener;

public final class GreyOrPaintTask implements Runnable {
  public final Object target;
  public final int mode;
  public GreyOrPaintTask(BaseActivity target,int mode){
    this.mode = mode;
    this.target = target;
  }
  @Override
  public final void run() {
    switch (mode){
       case 0:
         run0((PictureGreyActivity) target);
       break;
       default:
         run1((PaintActivity) target);
       break;
     }
  }
  private static void run0(PictureGreyActivity activity) {
    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd-HH-mm-ss");
    String filename = "Image-" + sf.format(new Date()) + ".png";
    String dir = "/jicheng/图片转黑白/";
    // The bitmap is read from the activity's greyBitmap field rather than from a view's drawable.
    String savedPath = AppUtil.saveBitmap(activity.greyBitmap, dir, filename);
    if (savedPath != null) {
      MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null,
              new GreyScanListener(activity, savedPath));
    } else {
      // No scan starts on failure, so the dialog is closed here.
      AppUtil.loadingDialog.dismiss();
    }
  }
  private static void run1(PaintActivity activity) {
    activity.paintView.setOnTouchListener(new PaintTouchListener(activity));
  }
}
