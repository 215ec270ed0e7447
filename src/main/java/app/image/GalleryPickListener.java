/*
 * What a picture screen does once PermissionGate has settled the storage permission: granted, it
 * opens the gallery for a picture, whose answer comes back under requestCode; denied, it says so
 * in a toast.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class GalleryPickListener implements PermissionGate.Companion.PermissionListener {
    private final Activity activity;
    private final int requestCode;
    private final int deniedText;

    public GalleryPickListener(Activity activity, int requestCode, int deniedText) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.deniedText = deniedText;
    }

    @Override
    public void onGranted() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, deniedText, Toast.LENGTH_SHORT).show();
    }
}
