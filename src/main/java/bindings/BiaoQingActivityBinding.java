/*
 * View binding of activity_biaoqing: back text, title bar, title text and the WebView.
 */
package bindings;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one WebView screen as final fields. The constructor only stores the views it
 * is given, so a null argument stays null here and finding the views is up to the caller.
 */
public final class BiaoQingActivityBinding {
    public final ConstraintLayout root;
    public final TextView backTv;
    public final RelativeLayout biaotiTv;
    public final TextView titleTv;
    public final WebView webView;

    public BiaoQingActivityBinding(ConstraintLayout root, TextView backTv, RelativeLayout biaotiTv, TextView titleTv, WebView webView) {
        this.root = root;
        this.backTv = backTv;
        this.biaotiTv = biaotiTv;
        this.titleTv = titleTv;
        this.webView = webView;
    }
}
