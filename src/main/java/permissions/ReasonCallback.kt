/*
 * Explains why a permission is asked before PermissionX asks for it again.
 */
package permissions

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

object ReasonCallback : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消")
    }
}
