/*
 * Sends the user to the app's settings when the camera permission was refused for good.
 */
package app.category

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

object CameraPermissionCallback : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
        scope.showForwardToSettingsDialog(deniedList, "您需要去设置中手动开启相机权限", "好的", "取消")
    }
}
