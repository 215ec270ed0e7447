/*
 * Grid span lookup for ImgSelectActivity. Items marked fullSpan take layoutManager.getSpanCount() spans and all
 * others take one. The constructor does not keep the activity it is given.
 */
package app.fontsize;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

import app.adapter.ImageAdapter2;

public class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ImageAdapter2 adapter;
    public final GridLayoutManager layoutManager;

    public ImageSpanSizeLookup(ImgSelectActivity activity, ImageAdapter2 adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // position must be a valid index into adapter.items.
        return adapter.items.get(position).fullSpan ? layoutManager.getSpanCount() : 1;
    }
}
