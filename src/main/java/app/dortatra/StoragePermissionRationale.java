/*
 * Shows the library's rationale dialog for the denied permissions, explaining that storage access
 * is needed, with confirm and cancel buttons; the activity argument passed to the constructor is
 * not kept.
 */
package app.dortatra;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

import java.util.List;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

// 存储权限说明对话框
public class StoragePermissionRationale implements ExplainReasonCallback {
    public StoragePermissionRationale(ImageToPdfActivity activity){}

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedPermissions) {
        scope.showRequestReasonDialog(
                deniedPermissions,
                "为了更好的体验，我们需要获取您存储权限，请允许我们访问您的存储空间",
                "好的",
                "取消");
    }

}
