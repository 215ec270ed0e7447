/*
 * View binding of activity_xing_zuo_item (the zodiac grid): title bar and the grid.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores caller-supplied views only; root is a LinearLayout read directly, since there is no
 * getRoot.
 */
public final class ActivityXingZuoItemBinding {
    public final LinearLayout root;
    public final TextView backTv;
    public final RelativeLayout biaotiTv;
    public final TextView titleTv;
    public final RecyclerView xingzuoRv;

    /**
     * The two TextViews, backTv and titleTv, can be swapped without a compile error, so callers
     * must follow this parameter order.
     */
    public ActivityXingZuoItemBinding(LinearLayout root, TextView backTv, RelativeLayout biaotiTv, TextView titleTv, RecyclerView xingzuoRv) {
        this.root = root;
        this.backTv = backTv;
        this.biaotiTv = biaotiTv;
        this.titleTv = titleTv;
        this.xingzuoRv = xingzuoRv;
    }
}
