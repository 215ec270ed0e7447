/*
 * The passes HideWorker runs over its two pictures: resizing, the usable check, progress reports,
 * grey (normalize), squeezing the grey into the light half (true) or the dark half (false) by
 * adjust, and walking every pixel through a PixelFilter. normalize and adjust write back into the
 * bitmap, which must be mutable.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;

import progress.ProgressListener;

public final class BitmapFilters {
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        Bitmap out = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return out.isMutable() ? out : out.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static boolean isUsable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static void reportProgress(ProgressListener listener, float progress) {
        listener.onProgress(progress);
    }

    public static void normalize(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        forEachPixel(bitmap, new GrayscaleFilter(pixels, bitmap.getWidth()));
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static void adjust(Bitmap bitmap, boolean light) {
        int[] lookup = new int[256];
        for (int i = 0; i < 256; i++) lookup[i] = light ? 128 + i / 2 : i / 2;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        forEachPixel(bitmap, new LookupFilter(pixels, bitmap.getWidth(), lookup));
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static void forEachPixel(Bitmap bitmap, ImageFilter.PixelFilter filter) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                filter.filterPixel(x, y, Color.alpha(p), Color.red(p), Color.green(p), Color.blue(p));
            }
        }
    }
}
