/*
 * As a Runnable, shows a short toast asking the user to choose images when the activity's image
 * list is empty, and does nothing otherwise.
 */
package app.dortatra;

import android.widget.Toast;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

public final class EmptySelectionCheck implements Runnable {
    public final ImageToPdfActivity activity;
    public EmptySelectionCheck(ImageToPdfActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run(){
        if (this.activity.imageUris.isEmpty()){
            Toast.makeText(this.activity, "请选择图片", Toast.LENGTH_SHORT).show();
        }
    }
}
