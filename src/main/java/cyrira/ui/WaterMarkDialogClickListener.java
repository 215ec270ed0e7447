/*
 * Single shared dialog click listener in INSTANCE; onClick reads WaterMarkActivity.REQUEST_CODE
 * into a local variable.
 */
package cyrira.ui;

import android.content.DialogInterface;

import com.ralrobex.pic_toolslibrary.WaterMarkActivity;

public final class WaterMarkDialogClickListener implements DialogInterface.OnClickListener {
public static final WaterMarkDialogClickListener INSTANCE = new WaterMarkDialogClickListener();
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int requestCode = WaterMarkActivity.REQUEST_CODE;
  }
}
