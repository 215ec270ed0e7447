/*
 * Receives the storage permission outcome for the image-to-PDF screen. If every permission is
 * granted, it opens a system chooser that allows picking several images; otherwise it shows a long
 * toast saying permissions were denied.
 */
package app.dortatra;

import android.content.Intent;
import android.widget.Toast;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

// 权限回调
public class StoragePermissionGrantedCallback implements RequestCallback {
    public final ImageToPdfActivity activity;

    public StoragePermissionGrantedCallback(ImageToPdfActivity imageToPdfActivity) { this.activity = imageToPdfActivity; }

    @Override
    public void onResult(
            boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chosen images come back to the activity's result handler tagged with request
            // code 1.
            this.activity.startActivityForResult(Intent.createChooser(intent, "Select Images"), 1);
        } else {
            Toast.makeText(this.activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }
}
