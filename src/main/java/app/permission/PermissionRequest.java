/*
 * Asks for groups of permissions through XXPermissions and reports to one callback.
 */
package app.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class PermissionRequest {
    private final XXPermissions permissions;

    public PermissionRequest(Activity activity) {
        permissions = XXPermissions.with(activity);
    }

    /**
     * Each group is added in turn to the same XXPermissions builder, so all groups end up in one
     * request; returns this for chaining.
     */
    public PermissionRequest permissions(String[]... groups) {
        for (String[] group : groups) permissions.permission(group);
        return this;
    }

    /**
     * All groups added before this call are asked for together, and the answer goes to this
     * callback.
     */
    public void request(OnPermissionCallback callback) {
        permissions.request(callback);
    }
}
