/*
 * Single shared dialog click listener held in INSTANCE; onClick reads
 * ColorPictureActivity.REQUEST_CODE into a local variable.
 */
package cyrira.ui;

import android.content.DialogInterface;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

public final class ColorPictureDialogClickListener implements DialogInterface.OnClickListener {
  public static final ColorPictureDialogClickListener INSTANCE = new ColorPictureDialogClickListener();
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int requestCode = ColorPictureActivity.REQUEST_CODE;
  }
}
