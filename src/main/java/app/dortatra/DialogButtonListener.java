/*
 * Handles a button click in one of two ways, chosen by mode. Mode 0 asks for write and read
 * storage permissions for the image-to-PDF screen, with explanation dialogs before and after a
 * denial and a callback that opens the image picker once access is granted. Any other mode
 * dismisses the target dialog. The target is kept as Object and cast per mode, so its type must
 * match the mode.
 */
package app.dortatra;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Object target;



    public DialogButtonListener(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(View view){
        switch (mode) {
            case 0:
                ImageToPdfActivity imageToPdfActivity = (ImageToPdfActivity) target;
                PermissionBuilder request = new PermissionMediator(imageToPdfActivity)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                request.explainReasonBeforeRequest = true;
                request.explainReasonCallback = new StoragePermissionRationale(imageToPdfActivity);
                request.forwardToSettingsCallback = new SettingsPermissionRationale(imageToPdfActivity);
                request.request(new StoragePermissionGrantedCallback(imageToPdfActivity));
                return;
            default:
                // In every mode other than 0, the target must be this dialog type, or the cast
                // throws.
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                return;
        }

    }

}
