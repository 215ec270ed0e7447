/*
 * Click listener for MultiLightActivity with a single action. Each click selects the orange option
 * and sets the content layout's background to the color_ff7f00 resource through the
 * BackgroundColors helper.
 */
package app.ui.click;

import android.view.View;

import com.base.toolslibrary.activity.light.MultiLightActivity;
import com.whwq.qujuhuihuawu.R;

public final class MultiLightBackgroundClickListener implements View.OnClickListener {
    public final MultiLightActivity activity;

    public MultiLightBackgroundClickListener(MultiLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        selectOrange(activity, view);
    }

    private void selectOrange(MultiLightActivity multiLightActivity, View view) {
        MultiLightActivity multiLightActivity2 = multiLightActivity;
        // The option is selected before the colour changes, in the same order as the other colour
        // listeners.
        multiLightActivity2.selectOption(multiLightActivity2.orangeOption);
        BackgroundColors.setBackgroundColorRes(multiLightActivity2, R.color.color_ff7f00, multiLightActivity2.contentLayout);
    }

}
