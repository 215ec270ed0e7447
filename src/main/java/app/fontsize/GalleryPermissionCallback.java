/*
 * Finishes the storage permission flow started by ImagePickClickListener. When the request
 * succeeds, it checks each permission from PermissionUtils again. If all are held, it opens an
 * image picker on the owner's activity; if not, it asks for them again. When the request is
 * refused, it opens a system settings screen for this package and toasts the denied list.
 */
package app.fontsize;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.util.PermissionUtils;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public final class GalleryPermissionCallback implements RequestCallback {
    /**
     * Supplies the activity that receives the picker launch and the permission requests.
     */
    public final ImagePickClickListener owner;

    public GalleryPermissionCallback(ImagePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            ComponentActivity activity = owner.activity;
            // 存储权限未全部授予时申请权限，否则打开相册
            String[] permissions = PermissionUtils.getRequiredPermissions();
            // Starts true and turns false at the first permission that is not granted.
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, permissions, 10002);
                    granted = false;
                    // Stops at the first missing permission, so later ones are not checked.
                    break;
                }
            }
            if (!granted) {
                ActivityCompat.requestPermissions(activity, PermissionUtils.getRequiredPermissions(), 10003);
            } else {
                // GET_CONTENT limited to images and openable results, so the returned URI can be
                // opened as a stream. The result comes back to the activity under request code 2.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 2);
            }
        } else {
            // The settings page opens under request code 1234, and the denied list goes into the
            // toast.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + owner.activity.getPackageName()));
            owner.activity.startActivityForResult(intent, 1234);
            Toast.makeText(
                    owner.activity.getApplicationContext(),
                    "这些权限被拒绝: " + deniedList,
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
