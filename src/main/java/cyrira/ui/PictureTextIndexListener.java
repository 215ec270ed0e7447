/*
 * Single shared IndexSelectListener in INSTANCE; onColorSelected reads PictureTextActivity.REQUEST_CODE
 * into a local variable.
 */
package cyrira.ui;

import com.ralrobex.pic_toolslibrary.PictureTextActivity;

import colorevents.IndexSelectListener;

public final class PictureTextIndexListener implements IndexSelectListener {
  public static final PictureTextIndexListener INSTANCE = new PictureTextIndexListener();
  @Override
  public final void onColorSelected(int color) {
    int requestCode = PictureTextActivity.REQUEST_CODE;
  }
}
