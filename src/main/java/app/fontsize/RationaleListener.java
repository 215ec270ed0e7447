/*
 * Shared rationale handler that shows a dialog with the denied permissions, a fixed explanation,
 * and confirm and cancel labels.
 */
package app.fontsize;

import java.util.List;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

/**
 * <p>权限申请理由处理类</p>
 */
public final class RationaleListener implements ExplainReasonCallback {

    /**
     * Single shared instance; the class holds no state.
     */
    public final static RationaleListener instance = new RationaleListener();

    @Override
    public final void onExplainReason(ExplainScope dialog, List deniedList) {
        dialog.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消");
    }
}
