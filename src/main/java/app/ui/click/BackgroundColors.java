/*
 * Looks up a colour resource id through the activity's resources and sets the result as the given
 * layout's background colour.
 */
package app.ui.click;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.toolslibrary.activity.light.MultiLightActivity;

public final class BackgroundColors {
    public static void setBackgroundColorRes(MultiLightActivity activity, int colorRes, ConstraintLayout contentLayout) {
        contentLayout.setBackgroundColor(activity.getResources().getColor(colorRes));
    }
}
