/*
 * Binding of activity_setting_tool as SettSetActivity builds it: the settings list's container.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores a root and one FrameLayout; fragments or views placed in container fill the screen.
 */
public final class SettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout container;

    /**
     * Both views come from the caller; nothing is looked up here.
     */
    public SettingBinding(ConstraintLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
