/*
 * Item decoration for ImgSelectActivity that gives every item the same vertical spacing and no
 * horizontal spacing.
 */
package app.fontsize;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels added above and below each item, so two neighbouring items end up 24 px apart.
     */
    private final int verticalSpacing = 12;

    public VerticalSpacingDecoration(ImgSelectActivity activity) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取当前 item 的 layoutParams
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

        int position = params.getViewLayoutPosition();

        // 基础间距（横向间距保持为0，单位px）
        outRect.set(0, 0, 0, 0);

        // Applied to every item alike, including the first and last.
        outRect.top = verticalSpacing;
        outRect.bottom = verticalSpacing;
    }
}
