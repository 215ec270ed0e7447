/*
 * Inverts a pixel's colour channels and keeps its alpha.
 */
package app.image;

import android.graphics.Color;

public final class InvertFilter implements ImageFilter.PixelFilter {

    public final int[] pixels;
    public final int width;

    public InvertFilter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {

        // Each channel becomes 255 minus its value. For example, 200 becomes 55 and 0 becomes 255.
        pixels[y * width + x] = Color.argb(alpha, 255-red, 255-green, 255-blue);
    }
}
