/*
 * Single shared IndexSelectListener in INSTANCE; onColorSelected reads WaterMarkActivity.REQUEST_CODE
 * into a local variable.
 */
package cyrira.ui;

import com.ralrobex.pic_toolslibrary.WaterMarkActivity;

import colorevents.IndexSelectListener;

public final class WaterMarkIndexListener implements IndexSelectListener {
  public static final WaterMarkIndexListener INSTANCE = new WaterMarkIndexListener();
  @Override
  public final void onColorSelected(int color) {
    int requestCode = WaterMarkActivity.REQUEST_CODE;
  }
}
