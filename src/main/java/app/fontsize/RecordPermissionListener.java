/*
 * Handles the result of a permission request made for ToolsMainFragment. When everything was
 * granted, it opens the play screen. Otherwise it sends the user to the system app details screen
 * for this app and shows a long toast listing the denied permissions.
 */
package app.fontsize;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public final class RecordPermissionListener implements RequestCallback {
    public final ToolsMainFragment fragment;

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            fragment.openPlayScreen(true);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + fragment.requireActivity().getPackageName()));
            // The fragment gets the return from that settings screen under request code 1234.
            fragment.startActivityForResult(intent, 1234);
            Toast.makeText(
                    fragment.requireActivity(),
                    "这些权限被拒绝: " + deniedList,
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    public RecordPermissionListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }
}
