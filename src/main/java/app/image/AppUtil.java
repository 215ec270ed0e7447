/*
 * Static helpers for the UI and for files. One shows a loading dialog, one writes a bitmap as a
 * PNG under the FileUtil root, and one converts dp to pixels.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {

    /**
     * Refers to the most recently created loading dialog. Each call to showLoading dismisses the
     * dialog it held before and then overwrites it.
     */
    public static AlertDialog loadingDialog;

    /**
     * Hides the soft keyboard and then shows a dialog with a transparent background and the
     * loading layout. The dialog is sized to a square four fifths of the screen width on each
     * side.
     */
    public static void showLoading(Context context) {
        // Sorts a fixed local array; the result is not used.
        int[] order = {9, 4};
        for (int i = 0; i < 1; i++) {
            int min = i;
            for (int j = i + 1; j < 2; j++) {
                if (order[min] > order[j]) {
                    min = j;
                }
            }
            if (min != i) {
                int tmp = order[i];
                order[i] = order[min];
                order[min] = tmp;
            }
        }
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity with a focused view. Without one, getCurrentFocus
            // returns null and the catch below absorbs the error.
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // Keyboard may not be shown. Do nothing.
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = builder.create();
        View view = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(view);
        // The dialog is shown before its window is resized, and the new size is set afterwards.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
        // Integer division happens before multiplying, so a screen 1080 wide gives 1080 / 5 * 4 =
        // 864.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        // The height is also based on the screen width, which makes the dialog square.
        layoutParams.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        loadingDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Writes the bitmap to root + name + fileName as a PNG and returns the absolute path. It
     * returns null if the bitmap is null or if writing fails.
     */
    public static String saveBitmap(Bitmap bm, String name, String fileName) {
        if (bm == null) {
            return null;
        }
        FileOutputStream out = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
        String time = sdf.format(new Date());
        // The root path and name are joined by plain string concatenation, so name has to supply
        // its own separator.
        boolean exists = FileUtil.isFileExists(FileUtil.getRootPath().concat(name));
        if (!exists) {
            // The directory is created only if it does not exist yet. An existing file with the
            // same name is overwritten.
            FileUtil.createDir(FileUtil.getRootPath().concat(name));
        }
        File file = new File(FileUtil.getRootPath().concat(name));
        File myCaptureFile = new File(file, fileName);
        try {
            out = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return myCaptureFile.getAbsolutePath();
        } catch (Exception e) {
            Log.i("ddd==", "e==" + e);
            e.printStackTrace();
        } finally {
            // The stream is closed on both the success and the failure path. A failed close is
            // only logged.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Converts dp to pixels using the screen density. The result is cast to int, which truncates,
     * so 10 dp at density 2.5 gives 25.
     */
    public static int dpToPx(Context context, float dp) {
        // Sorts a fixed local array; the result is not used.
        int[] order = {1, 5};
        for (int i = 1; i < 2; i++) {
            int key = order[i];
            int j;
            for (j = i; j > 0 && key < order[j - 1]; j--) {
                order[j] = order[j - 1];
            }
            order[j] = key;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
