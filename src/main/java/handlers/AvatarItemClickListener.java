/*
 * Shows a preview of the avatar at one adapter position. It decodes the file named by that item's
 * "name" entry with a 1024 by 1024 size request, sets it on the activity's avatar image, and shows
 * the preview layout after starting a transition on the root layout.
 */
package handlers;

import android.view.View;

import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;

import tools.FileUtils;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class AvatarItemClickListener implements View.OnClickListener {
    public final AvatarMakeActivity.AvatarAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // position is fixed when the listener is made, so it must still index the adapter's items
        // when the click arrives, or get throws.
        adapter.activity.avatarImage.setImageBitmap(FileUtils.decodeBitmap(String.valueOf(adapter.items.get(position).get("name")), 1024, 1024));
        TransitionManager.beginDelayedTransition(adapter.activity.rootLayout, new AutoTransition());
        adapter.activity.previewLayout.setVisibility(View.VISIBLE);
    }

    public AvatarItemClickListener(AvatarMakeActivity.AvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
