/*
 * The background picker's grid: a full-width "pick from the gallery" tile, then the preset pictures.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import java.util.List;

import adapters.ChoiceAdapter;
import beans.ColorItem;
import utils.PreferenceUtils;

public class ImageAdapter2 extends ChoiceAdapter<ImageAdapter2.Item> {

    /**
     * fullSpan marks the gallery tile; bean holds the preset picture for the other tiles.
     */
    public static class Item {
        public final ColorItem bean;
        public final boolean fullSpan;

        public Item(ColorItem bean, boolean fullSpan) {
            this.bean = bean;
            this.fullSpan = fullSpan;
        }
    }

    /**
     * The same list object as the base list, so adding to items fills the adapter; the base field
     * is set before this one, so it is not null here.
     */
    public final List<Item> items = list;

    public ImageAdapter2(Context context) {
        super(context);
    }

    @Override
    protected boolean bind(Holder holder, Item item) {
        // The gallery tile shows only its caption and is never framed.
        if (item.fullSpan) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(R.string.led_pick_gallery);
            return false;
        }
        holder.image.setImageResource(item.bean.resId);
        // A picture is framed only when the saved background type is 2 and the saved index equals
        // its own.
        return PreferenceUtils.getBgType(context) == 2 && PreferenceUtils.getBgIndex(context) == item.bean.index;
    }
}
