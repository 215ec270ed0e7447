/*
 * Handles a click on a background image item. The very first click opens ImgSelectActivity for a
 * result and clears a stored flag. Every later click applies the image at that position as the
 * background and refreshes the other two adapters.
 */
package app.fontsize;

import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

import utils.PreferenceUtils;

public class ImageItemClickListener implements OnItemClickListener {
    public final ToolsMainFragment fragment;

    public ImageItemClickListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The flag defaults to true, so the first click after install takes this branch. It is
        // cleared before launching, so the branch runs only once.
        if (PreferenceUtils.getBoolean(fragment.requireActivity(), "FIRST_CLICK_BG_KEY", true)) {
            PreferenceUtils.putBoolean(fragment.requireActivity(), "FIRST_CLICK_BG_KEY", false);
            fragment.startActivityForResult(new Intent(fragment.requireActivity(), ImgSelectActivity.class), 10000);
        } else {
            fragment.applyBackground(fragment.bgImages.get(position));
            fragment.bgSolidAdapter.notifyDataSetChanged();
            fragment.bgGradientAdapter.notifyDataSetChanged();
        }
    }
}
