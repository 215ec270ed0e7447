/*
 * Asks for permissions through XXPermissions for a camera screen. The request goes out on the
 * next turn of the main loop, so a callback set right after requestPermissions still gets the
 * answer (also when everything was granted already).
 */
package permission;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class PermissionRequest {
    private final Activity activity;
    private OnPermissionCallback callback;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions) {
        new Handler(Looper.getMainLooper()).post(() -> XXPermissions.with(activity).permission(permissions).request(callback));
    }

    public void setCallback(OnPermissionCallback callback) {
        this.callback = callback;
    }
}
