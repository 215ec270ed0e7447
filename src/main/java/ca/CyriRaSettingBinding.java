/*
 * Data binding of activity_pic_tools_setting: the settings screen's title bar, its four entries and
 * the push switch.
 */
package ca;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.whwq.qujuhuihuawu.R;

/**
 * Finds the settings screen's views by id in the given root view at construction: four entry
 * buttons, the push switch and a nested holder for the title bar, all kept as final fields.
 */
public class CyriRaSettingBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final View screenToolButton;
    public final View policyButton;
    public final View textEncodeButton;
    public final View clipboardButton;
    /**
     * Typed as CompoundButton, so the view under that id must be a checkable button or the
     * assignment below throws ClassCastException.
     */
    public final CompoundButton pushToggle;

    public CyriRaSettingBinding(View root) {
        super(root);
        // TitleBar searches from the same root, so its two lookups cover the whole layout, not
        // only the included title bar.
        titleBar = new TitleBar(root);
        screenToolButton = root.findViewById(R.id.screenToolButton);
        policyButton = root.findViewById(R.id.policyButton);
        textEncodeButton = root.findViewById(R.id.textEncodeButton);
        clipboardButton = root.findViewById(R.id.clipboardButton);
        pushToggle = root.findViewById(R.id.pushToggle);
    }

    /** The included title bar (layout title_include). */
    public static class TitleBar {
        public final TextView titleText;
        public final View backButton;

        TitleBar(View root) {
            titleText = root.findViewById(R.id.title_tv);
            backButton = root.findViewById(R.id.backIv);
        }
    }
}
