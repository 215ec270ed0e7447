/*
 * Shows a short toast from code that holds no context.
 */
package app.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
