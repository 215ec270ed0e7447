/*
 * View binding of activity_xiaohua_daquan: title bar and the joke list.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only stores the views the caller passes in: no lookup, no ViewBinding, so root is read directly
 * as a field.
 */
public final class ActivityXiaohuaDaquanBinding {
    public final ConstraintLayout root;
    public final TextView backTv;
    public final RelativeLayout biaotiTv;
    public final RecyclerView recycler;
    public final TextView titleTv;

    /**
     * backTv and titleTv are both TextViews and sit apart in the parameter list, so a swapped
     * argument still compiles and labels the wrong view.
     */
    public ActivityXiaohuaDaquanBinding(ConstraintLayout root, TextView backTv, RelativeLayout biaotiTv, RecyclerView recycler, TextView titleTv) {
        this.root = root;
        this.backTv = backTv;
        this.biaotiTv = biaotiTv;
        this.recycler = recycler;
        this.titleTv = titleTv;
    }
}
