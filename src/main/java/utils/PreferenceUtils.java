/*
 * The LED editor's settings, kept in the SharedPreferences file "default_sharepreference" that the
 * editor also reads directly. Shape lock lists are comma-separated ids; purchases come from the
 * billing service.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import billing.BillingService;

public class PreferenceUtils {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("default_sharepreference", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putText(Context context, String text) {
        prefs(context).edit().putString("TEXT_KEY", text).apply();
    }

    public static int getFont(Context context) {
        return getInt(context, "FONT_KEY", 0);
    }

    public static int getBgType(Context context) {
        return getInt(context, "BG_TYPE_KEY", 0);
    }

    public static int getBgIndex(Context context) {
        return getInt(context, "BG_COLOR_KEY", 0);
    }

    /** Shapes shown with a lock until bought; the same ids as the paid list unless stored otherwise. */
    public static List<Integer> getLockedShapes(Context context) {
        List<Integer> ids = new ArrayList<>();
        for (String s : getString(context, "LOCKED_SHAPE_KEY", "4,6,8,12,15,17,7,11,13,14").split(",")) {
            ids.add(Integer.valueOf(s));
        }
        return ids;
    }

    public static boolean isPurchased(Context context) {
        return BillingService.isPurchased(context);
    }
}
