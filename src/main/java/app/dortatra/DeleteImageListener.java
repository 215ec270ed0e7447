/*
 * Runs when the delete button of the image confirmation dialog is pressed: it removes the URI at
 * the captured position from the activity's image list and refreshes the grid.
 */
package app.dortatra;

import android.content.DialogInterface;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

public final class DeleteImageListener implements DialogInterface.OnClickListener {
    public final ImageToPdfActivity activity;
    public final int position;

    public DeleteImageListener(ImageToPdfActivity imageToPdfActivity, int position){
        this.activity = imageToPdfActivity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        // The adapter is notified only after the removal, so the grid redraws from the shortened
        // list.
        activity.imageUris.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
    }

}
