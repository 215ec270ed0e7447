/*
 * View binding of activity_common_jisuan: the title bar and the main_fragment container.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class CommonJiSuanQiActivityBinding {
    public final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final FrameLayout mainFragment;

    public CommonJiSuanQiActivityBinding(LinearLayout rootView, TitleBarBinding titleBar, FrameLayout mainFragment) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.mainFragment = mainFragment;
    }
}
