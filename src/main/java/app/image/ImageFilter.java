/*
 * The hidden-picture pixel filters: each is told every pixel of a picture by position and
 * channels.
 */
package app.image;

public final class ImageFilter {
    public interface PixelFilter {
        void filterPixel(int x, int y, int alpha, int red, int green, int blue);
    }
}
