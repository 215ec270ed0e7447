/*
 * Applies the solid color at the clicked position as the text color, then refreshes
 * textGradientAdapter.
 */
package app.fontsize;

import android.view.View;

public class TextStyleItemClickListener implements OnItemClickListener {
    public final ToolsMainFragment fragment;

    public TextStyleItemClickListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.applyTextColor(fragment.solidColors.get(position));
        fragment.textGradientAdapter.notifyDataSetChanged();
    }
}
