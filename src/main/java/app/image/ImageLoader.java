/*
 * Turns a picked picture's Uri into a file path and loads it at a bounded size.
 */
package app.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import tools.FileUtils;

public class ImageLoader {
    /** The file behind the Uri: its path for file Uris, the media store's path, else a copy in the cache; null if it can't be read. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception noDataColumn) {
        }
        File copy = new File(context.getCacheDir(), "picked-" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        return FileUtils.decodeBitmap(path, maxWidth, maxHeight);
    }
}
