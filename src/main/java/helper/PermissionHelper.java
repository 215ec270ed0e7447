/*
 * Keeps the activity whose permissions a camera screen handles.
 */
package helper;

import android.app.Activity;

public class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
