/*
 * Builds an output pixel by comparing the given colour channels with the source bitmap's pixel.
 * For each channel it divides the given value by the source value and then divides 255 by that
 * ratio, held at 255. The alpha is always forced to opaque.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class DivideColorFilter implements ImageFilter.PixelFilter {

    public final Bitmap source;
    public final int[] pixels;
    public final int width;

    public DivideColorFilter(Bitmap source, int[] pixels, int width) {
        this.source = source;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {
        int pixel = source.getPixel(x, y);

        float oldR = (float) red / Color.red(pixel);
        float oldG = (float) green / Color.green(pixel);
        float oldB = (float) blue / Color.blue(pixel);

        // 255 divided by (given/source) equals 255·source/given. With given red 128 and source red
        // 64 the ratio is 2.0, which gives 127; a brighter source or a given 0 gives 255.
        pixels[y * width + x] = Color.argb(255, Math.min((int) (255f/oldR), 255), Math.min((int) (255f/oldG), 255),
                Math.min((int) (255f/oldB), 255));

    }
}
