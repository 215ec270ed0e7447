/*
 * When a grid image is tapped, opens a confirmation dialog. Its delete button removes that image
 * through DeleteImageListener, and cancel only closes the dialog.
 */
package app.dortatra;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageToPdfActivity activity;

    public ImageItemClickListener(ImageToPdfActivity imageToPdfActivity){
        this.activity = imageToPdfActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The tapped position is fixed when the dialog is built; a null negative listener means
        // cancel just dismisses.
        builder.setTitle("删除图片").setMessage("是否删除图片?").setPositiveButton("删除", new DeleteImageListener(activity, position)).setNegativeButton("取消", null);
        builder.create().show();
    }

}
