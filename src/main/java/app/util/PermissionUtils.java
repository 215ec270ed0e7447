/*
 * Storage permissions the gallery pick needs: from Android 11 on, writing is no longer asked for.
 */
package app.util;

import android.Manifest;
import android.os.Build;

public class PermissionUtils {

    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
