/*
 * The preset background pictures of the LED editor.
 */
package adapters;

import android.content.Context;

import beans.ColorItem;
import utils.PreferenceUtils;

public class ImageAdapter extends ChoiceAdapter<ColorItem> {

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean bind(Holder holder, ColorItem item) {
        holder.image.setImageResource(item.resId);
        return PreferenceUtils.getBgType(context) == item.type && PreferenceUtils.getBgIndex(context) == item.index;
    }
}
