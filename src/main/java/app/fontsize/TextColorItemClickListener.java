/*
 * Applies the gradient color at the clicked position as the text color, then refreshes
 * textSolidAdapter.
 */
package app.fontsize;

import android.view.View;

public class TextColorItemClickListener implements OnItemClickListener {
    public final ToolsMainFragment fragment;

    public TextColorItemClickListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.applyTextColor(fragment.gradientColors.get(position));
        fragment.textSolidAdapter.notifyDataSetChanged();
    }
}
