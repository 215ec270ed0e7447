/*
 * Keeps the background picture picked from the gallery in the app's files, so the LED editor and
 * the play screen show it again after a restart.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCacheUtil {

    private static File file(Context context) {
        return new File(context.getFilesDir(), "custom_bg.png");
    }

    public static Bitmap getBitmap(Context context) {
        try (FileInputStream in = new FileInputStream(file(context))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(context))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
