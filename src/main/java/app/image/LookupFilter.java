/*
 * Maps each colour channel through a shared lookup table and keeps the alpha.
 */
package app.image;

import android.graphics.Color;

public final class LookupFilter implements ImageFilter.PixelFilter {

    public final int[] pixels;
    public final int width;
    /**
     * The same table is used for red, green and blue. It needs at least 256 entries because
     * channel values from 0 to 255 index it directly.
     */
    public final int[] lookup;

    public LookupFilter(int[] pixels, int width, int[] lookup) {
        this.pixels = pixels;
        this.width = width;
        this.lookup = lookup;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {
        // If lookup[i] = 255 - i, this gives the same result as InvertFilter.
        pixels[y * width + x] = Color.argb(alpha, lookup[red], lookup[green], lookup[blue]);
    }
}
