/*
 * Single shared dialog click listener in INSTANCE; onClick reads PictureTextActivity.REQUEST_CODE
 * into a local variable.
 */
package cyrira.ui;

import android.content.DialogInterface;

import com.ralrobex.pic_toolslibrary.PictureTextActivity;

public final class PictureTextDialogClickListener implements DialogInterface.OnClickListener {
  public static final PictureTextDialogClickListener INSTANCE = new PictureTextDialogClickListener();
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int requestCode = PictureTextActivity.REQUEST_CODE;
  }
}
