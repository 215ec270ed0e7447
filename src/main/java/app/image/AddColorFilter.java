/*
 * Produces an opaque pixel by adding the given colour channels to the source bitmap's channels at
 * the same position. Each sum is clamped at 255.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AddColorFilter implements ImageFilter.PixelFilter {

    public final Bitmap source;
    public final int[] pixels;
    public final int width;

    public AddColorFilter(Bitmap source, int[] pixels, int width) {
        this.source = source;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void filterPixel(int x, int y, int alpha, int red, int green, int blue) {

        int pixel = source.getPixel(x, y);
        int oldR=Color.red(pixel);
        int oldG=Color.green(pixel);
        int oldB=Color.blue(pixel);

        // Clamping stops a sum from spilling into the next channel. For example, 200 + 100 = 300
        // becomes 255.
        int addR = red + oldR;
        if (addR > 255)
            addR = 255;

        int addG = green + oldG;
        if (addG > 255)
            addG = 255;

        int addB = blue + oldB;
        if (addB > 255)
            addB = 255;

        // The incoming alpha and the source alpha are both discarded, so the result is always
        // fully opaque.
        pixels[y * width + x] = Color.argb(255, addR , addG, addB);

    }
}
