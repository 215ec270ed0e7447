/*
 * Handles a click on a shape item that may need payment. A locked shape opens a HelperState
 * dialog, which is created the first time it is needed and reused after that. An unlocked shape
 * goes to isShapePayed. In both cases the shape is then applied.
 */
package app.fontsize;

import android.view.View;

import beans.PaidItem;
import helpers.HelperState;

public class PaidItemClickListener implements OnItemClickListener {
    public final ToolsMainFragment fragment;

    public PaidItemClickListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 先判断是否锁定？
        PaidItem paidItem = fragment.shapes.get(position);
        boolean shapeLocked = fragment.isShapeLocked(paidItem);
        if (shapeLocked) {
            if (fragment.helper == null) {
                fragment.helper = new HelperState(fragment.requireActivity(), false);
            }
            // Avoids calling show again on a dialog that is already showing.
            if (!fragment.helper.isShowing()) {
                fragment.helper.show();
            }
        } else {
            fragment.isShapePayed(paidItem);
        }

        fragment.applyShape(position);
    }
}
