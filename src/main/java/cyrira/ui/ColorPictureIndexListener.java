/*
 * Single shared IndexSelectListener in INSTANCE; onSelected reads
 * ColorPictureActivity.REQUEST_CODE into a local variable.
 */
package cyrira.ui;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

import selection.IndexSelectListener;

public final class ColorPictureIndexListener implements IndexSelectListener {
  public static final ColorPictureIndexListener INSTANCE = new ColorPictureIndexListener();
  @Override
  public final void onSelected(int i) {
    int requestCode = ColorPictureActivity.REQUEST_CODE;
  }
}
