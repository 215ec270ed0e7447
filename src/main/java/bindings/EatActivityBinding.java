/*
 * View binding of activity_eat: the included title bar and the WebView.
 */
package bindings;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EatActivityBinding {
    public final ConstraintLayout root;
    public final TitleBarBinding includeTitle;
    public final WebView webview;

    public EatActivityBinding(ConstraintLayout root, TitleBarBinding includeTitle, WebView webview) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.webview = webview;
    }
}
