/*
 * View binding of the title_bar layout that screens include as include_title: a back view and the
 * title text.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

/**
 * Binds a title bar from its root view: bind looks up the back view and the title text by id and
 * returns a binding only when both exist.
 */
public final class TitleBarBinding {
    public final View rootView;
    public final View backView;
    public final TextView titleView;

    private TitleBarBinding(View rootView, View backView, TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleView = titleView;
    }

    public static TitleBarBinding bind(View rootView) {
        View backView = rootView.findViewById(com.whwq.qujuhuihuawu.R.id.backView);
        TextView titleView = rootView.findViewById(com.whwq.qujuhuihuawu.R.id.titleView);
        // backView is checked first, so if both views are missing the message names backView, and
        // the exception is thrown before any binding is made.
        if (backView == null || titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(backView == null
                    ? com.whwq.qujuhuihuawu.R.id.backView : com.whwq.qujuhuihuawu.R.id.titleView));
        }
        return new TitleBarBinding(rootView, backView, titleView);
    }
}
