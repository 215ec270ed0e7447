/*
 * View binding of activity_xingzuo_yunshi (a sign's horoscope). The screen writes the sign, date
 * and text as tvStar, tvDate and tvContent: the tit_tv, grade and content views.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActivityXingzuoYunshiBinding {
    public final LinearLayout root;
    public final TextView backTv;
    public final RelativeLayout biaotiTv;
    public final TextView content;
    public final TextView grade;
    public final TextView titTv;
    public final TextView titleTv;
    public final TextView tvStar;
    public final TextView tvDate;
    public final TextView tvContent;

    public ActivityXingzuoYunshiBinding(LinearLayout root, TextView backTv, RelativeLayout biaotiTv, TextView content, TextView grade, TextView titTv, TextView titleTv) {
        this.root = root;
        this.backTv = backTv;
        this.biaotiTv = biaotiTv;
        this.content = content;
        this.grade = grade;
        this.titTv = titTv;
        this.titleTv = titleTv;
        this.tvStar = titTv;
        this.tvDate = grade;
        this.tvContent = content;
    }
}
