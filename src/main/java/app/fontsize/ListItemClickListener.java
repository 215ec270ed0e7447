/*
 * Applies the gradient color at the clicked position as the background. It then refreshes the
 * solid and image background adapters.
 */
package app.fontsize;

import android.view.View;

public class ListItemClickListener implements OnItemClickListener {
    public final ToolsMainFragment fragment;

    public ListItemClickListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.applyBackground(fragment.gradientColors.get(position));
        fragment.bgSolidAdapter.notifyDataSetChanged();
        fragment.bgImageAdapter.notifyDataSetChanged();
    }
}
