/*
 * Applies the solid colour at the tapped position to ToolsMainFragment's background, then makes
 * its gradient and image adapters rebind all rows; position must index solidColors.
 */
package app.fontsize;

import android.view.View;

public class BgColorItemClickListener implements OnItemClickListener {
    public final ToolsMainFragment fragment;

    public BgColorItemClickListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.applyBackground(fragment.solidColors.get(position));
        fragment.bgGradientAdapter.notifyDataSetChanged();
        fragment.bgImageAdapter.notifyDataSetChanged();
    }
}
