/*
 * Single shared IndexSelectListener in INSTANCE; onColorSelected reads
 * ColorPictureActivity.REQUEST_CODE into a local variable.
 */
package cyrira.ui;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

import colorevents.IndexSelectListener;

public final class ColorPictureIndexListener implements IndexSelectListener {
  public static final ColorPictureIndexListener INSTANCE = new ColorPictureIndexListener();
  @Override
  public final void onColorSelected(int color) {
    int requestCode = ColorPictureActivity.REQUEST_CODE;
  }
}
