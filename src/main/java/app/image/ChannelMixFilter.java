/*
 * Writes the given colour into the buffer, using the red value as the pixel's alpha as well as its
 * red channel.
 */
package app.image;

import android.graphics.Color;

public final class ChannelMixFilter implements ImageFilter.PixelFilter {

    public final int[] pixels;
    public final int width;

    public ChannelMixFilter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {
        // The alpha argument is ignored. A red of 0 produces a fully transparent pixel.
        pixels[y * width + x] = Color.argb(red, red, green, blue);

    }
}
