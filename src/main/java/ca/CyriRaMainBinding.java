/*
 * Data binding of activity_pic_tools_main: the main menu's six buttons.
 */
package ca;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.whwq.qujuhuihuawu.R;

/**
 * Finds the main menu's six buttons by id in the given root view once, at construction, and keeps
 * them as final fields.
 */
public class CyriRaMainBinding extends ViewDataBinding {
    public final View scanButton;
    public final View aboutButton;
    public final View mainButton;
    public final View secondButton;
    public final View thirdButton;
    public final View toolMenuButton;

    public CyriRaMainBinding(View root) {
        super(root);
        // findViewById returns null when the layout has no view with that id, and these lookups
        // keep that null without a check.
        scanButton = root.findViewById(R.id.scanButton);
        aboutButton = root.findViewById(R.id.aboutButton);
        mainButton = root.findViewById(R.id.mainButton);
        secondButton = root.findViewById(R.id.secondButton);
        thirdButton = root.findViewById(R.id.thirdButton);
        toolMenuButton = root.findViewById(R.id.toolMenuButton);
    }
}
