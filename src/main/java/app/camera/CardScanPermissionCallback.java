/*
 * Handles the two answers of the card-scan permission dialog. Confirming starts a runtime
 * permission request for the list shared by NewCameraMagnifygActivity, and the results go to a
 * CardScanPermissionListener. Cancelling shows a toast and closes the activity.
 */
package app.camera;

import android.widget.Toast;

import app.dialog.CardScanDialog;
import app.permission.PermissionRequest;

import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

/**
 * 卡片扫描页的授权回调
 * */
public final class CardScanPermissionCallback implements CardScanDialog.Listener {

    public final CardScanActivity activity;

    public CardScanPermissionCallback(CardScanActivity cardScanActivity) {
        activity = cardScanActivity;
    }

    @Override // 申请所需权限
    public void onConfirm() {
        PermissionRequest permission = new PermissionRequest(activity);
        // permissions takes an array of permission lists; here there is a single entry holding the
        // whole shared list.
        String[][] permissionLists = new String[1][];
        permissionLists[0] = NewCameraMagnifygActivity.PERMISSIONS;
        permission.permissions(permissionLists);
        permission.request(new CardScanPermissionListener(activity));
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
        // The screen closes straight after the toast, so it is never used without the permissions.
        activity.finish();
    }
}
