/*
 * The avatar and QR screens' names for AppUtil's loading dialog and PNG save.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import app.image.AppUtil;

public class ImageSaver {
    public static AlertDialog progressDialog;

    public static void showProgress(Activity activity) {
        AppUtil.showLoading(activity);
        progressDialog = AppUtil.loadingDialog;
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String folder, String fileName) {
        return AppUtil.saveBitmap(bitmap, folder, fileName);
    }
}
