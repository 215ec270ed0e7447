/*
 * Binding of activity_about_tool as AboutToolSetActivity builds it (the same layout that
 * ca.AboutToolBinding binds for AboutToolActivity).
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Neither inflates the layout nor finds views: the caller passes every view already looked up.
 * getRoot gives the layout root for setContentView.
 */
public final class AboutToolBinding implements ViewBinding {
    /**
     * Private, unlike the child views, so it is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView backIv;
    public final ConstraintLayout includeTitle;
    public final ImageView logo;
    public final TextView nameTv;
    public final TextView titleTv;
    public final TextView versionTv;

    /**
     * Parameters follow the fields' alphabetical order, not their place in the layout. The three
     * TextViews and the two ConstraintLayouts can be swapped without a compile error, so callers
     * must keep this order.
     */
    public AboutToolBinding(ConstraintLayout rootView, ImageView backIv, ConstraintLayout includeTitle, ImageView logo,
                            TextView nameTv, TextView titleTv, TextView versionTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.includeTitle = includeTitle;
        this.logo = logo;
        this.nameTv = nameTv;
        this.titleTv = titleTv;
        this.versionTv = versionTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object the constructor received; nothing checks it for null.
        return rootView;
    }
}
