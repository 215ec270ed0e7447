/*
 * Turns a pixel grey by averaging its three colour channels and keeps its alpha.
 */
package app.image;

import android.graphics.Color;

public final class GrayscaleFilter implements ImageFilter.PixelFilter {

    public final int[] pixels;
    public final int width;

    public GrayscaleFilter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {
        // The average uses integer division, which truncates. For example, (10 + 20 + 31) / 3 =
        // 20.
        int sum = (red + green + blue) / 3;
        pixels[y * width + x] = Color.argb(alpha, sum, sum, sum);
    }
}
