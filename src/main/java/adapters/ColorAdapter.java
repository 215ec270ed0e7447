/*
 * Solid or gradient colours; mode 0 lists text colours, mode 1 background colours, each framing
 * its own saved choice.
 */
package adapters;

import android.content.Context;

import java.util.List;

import beans.ColorItem;
import utils.PreferenceUtils;

public class ColorAdapter extends ChoiceAdapter<ColorItem> {
    /**
     * 0 lists text colours; any other value reads the background preferences.
     */
    public final int mode;

    public ColorAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * The inherited list is emptied and refilled in place, so the same list object stays in use.
     */
    public void setList(List<ColorItem> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected boolean bind(Holder holder, ColorItem item) {
        holder.image.setImageDrawable(item.getDrawable(context));
        // A tile is framed only when both type and index match. For text with nothing saved, type
        // 0 and index 5 are used, so the item with type 0 and index 5 is framed.
        int type = mode == 0 ? PreferenceUtils.getInt(context, "TEXT_COLOR_TYPE_KEY", 0) : PreferenceUtils.getBgType(context);
        int index = mode == 0 ? PreferenceUtils.getInt(context, "TEXT_COLOR_KEY", 5) : PreferenceUtils.getBgIndex(context);
        return type == item.type && index == item.index;
    }
}
