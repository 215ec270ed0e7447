/*
 * Forward-to-settings step of the LED permission requests: asks the user to allow the denied
 * permissions in the app's settings.
 */
package bn;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class ForwardToSettingsPrompt implements ForwardToSettingsCallback {
    public static final ForwardToSettingsPrompt INSTANCE = new ForwardToSettingsPrompt();

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "需要您同意以下权限才能正常使用", "好的", "取消");
    }
}
