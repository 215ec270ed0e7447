/*
 * Recolours one pixel of an output buffer with the given red, green and blue while keeping the
 * alpha that the source bitmap already has at that spot.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AlphaKeepFilter implements ImageFilter.PixelFilter {

    public final Bitmap source;
    public final int[] pixels;
    public final int width;

    public AlphaKeepFilter(Bitmap source, int[] pixels, int width) {
        this.source = source;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {
        // The alpha argument is ignored. Transparency always comes from the source pixel.
        int oldA = Color.alpha(source.getPixel(x, y));

        // The buffer is row-major with a stride of width, so (x=3, y=2, width=10) lands at index
        // 23.
        pixels[y * width + x] = Color.argb(oldA, red, green, blue);
    }
}
