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
        // The option is selected before the colour changes, in the same order as the other colour
        // listeners.
        multiLightActivity.selectOption(multiLightActivity.orangeOption);
        BackgroundColors.setBackgroundColorRes(multiLightActivity, R.color.color_ff7f00, multiLightActivity.contentLayout);
    }

}
