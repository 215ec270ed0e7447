/*
 * The fonts of the LED editor, each caption written in its own font.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import beans.FontItem;
import utils.PreferenceUtils;

public class FontAdapter extends ChoiceAdapter<FontItem> {

    public FontAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean bind(Holder holder, FontItem item) {
        // The base bind hid the caption, so it is shown again here.
        holder.text.setVisibility(View.VISIBLE);
        // Captions count from 1: the font with id 0 shows as sample 1.
        holder.text.setText(context.getString(R.string.led_font_sample, item.id + 1));
        // item.path is an asset path, and the typeface is loaded from it on every bind.
        holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(), item.path));
        return PreferenceUtils.getFont(context) == item.id;
    }
}
