/*
 * The QR screen's hold on the app's preferences (the store PreferenceProperty uses, named after the
 * package), where its write-permission flag isFirstWritePremiss lives.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PermissionPrefs {
    public final SharedPreferences sharedPreferences;

    private PermissionPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PermissionPrefs getInstance(Context context) {
        return new PermissionPrefs(context);
    }
}
