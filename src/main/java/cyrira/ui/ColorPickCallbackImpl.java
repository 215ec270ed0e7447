/*
 * Applies a picked color to ColorPictureActivity. It stores it in color, tints colorCard,
 * replaces colorBitmap with a new ARGB_8888 bitmap filled with that color, and shows the bitmap in
 * previewImage.
 */
package cyrira.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

import colorpick.ColorCallback;

public final class ColorPickCallbackImpl implements ColorCallback {
  public final ColorPictureActivity activity;
  public ColorPickCallbackImpl(ColorPictureActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onColorPicked( DialogInterface dialogInterface, int pickedColor,  Integer[] integers) {
    activity.color = pickedColor;
    activity.colorCard.setCardBackgroundColor(pickedColor);
    // The size comes from the two bars, so progress 300 and 200 gives a 300x200 bitmap. Both bars
    // must be above 0, or createBitmap throws IllegalArgumentException.
    activity.colorBitmap = Bitmap.createBitmap
            (activity.widthBar.getProgress(), activity.heightBar.getProgress(), Bitmap.Config.ARGB_8888);
    activity.colorBitmap.eraseColor(activity.color);
    activity.previewImage.setImageBitmap(activity.colorBitmap);
  }
}
