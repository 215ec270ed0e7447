/*
 * Compresses a photo for upload: decodes it and writes it again as a JPEG of quality 50 in the
 * cache folder, so the saved photo in the album stays as taken.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressUtils {
    private ImageCompressUtils() {
    }

    public static String getImageSize(String path) {
        return new File(path).length() / 1024 + "KB";
    }

    /** Returns the compressed file's path, or "" when the photo can't be read or written. */
    public static String compressQuality(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return "";
        File out = new File(context.getCacheDir(), "compress_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        } catch (IOException e) {
            return "";
        }
        return out.getAbsolutePath();
    }
}
