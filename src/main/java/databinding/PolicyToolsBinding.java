/*
 * Binding of the policy page (layout activity_policy_tools_set), written by hand in the form
 * PolicyToolsSetActivity builds it.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores caller-supplied views and implements ViewBinding, so the root is reached through getRoot.
 */
public final class PolicyToolsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backIv;
    public final ConstraintLayout includeTitle;
    public final LinearLayout llPolicy;
    public final TextView nameTv;
    public final TextView titleTv;
    /**
     * The WebView is only held here; loading a page is up to the caller.
     */
    public final WebView webview;

    /**
     * The TextViews nameTv and titleTv, and the ConstraintLayouts rootView and includeTitle, can
     * each be swapped without a compile error, so callers must keep this order.
     */
    public PolicyToolsBinding(ConstraintLayout rootView, ImageView backIv, ConstraintLayout includeTitle,
                              LinearLayout llPolicy, TextView nameTv, TextView titleTv, WebView webview) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.includeTitle = includeTitle;
        this.llPolicy = llPolicy;
        this.nameTv = nameTv;
        this.titleTv = titleTv;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns exactly the root passed to the constructor, with no null check.
        return rootView;
    }
}
