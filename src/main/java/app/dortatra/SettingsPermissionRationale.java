/*
 * Once permissions stay denied, shows the library's settings dialog for the denied list, with a
 * message to grant them manually in Settings and confirm and cancel buttons; the activity argument
 * is not kept.
 */
package app.dortatra;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

import java.util.List;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

// 提示前往“设置”授予权限的对话框
public class SettingsPermissionRationale implements ForwardToSettingsCallback {
    public SettingsPermissionRationale(ImageToPdfActivity activity){}
    /** For the other PDF screens' callback, PdfToImageActivity.SettingsCallback. */
    protected SettingsPermissionRationale(){}
    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedPermissions) {
        scope.showForwardToSettingsDialog(
                deniedPermissions,
                "您需要在“设置”中手动授予必要的权限",
                "好的",
                "取消");
    }
}
