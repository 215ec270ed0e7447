/*
 * Cuts a bitmap into a 3×3 grid of tiles, using a layout designed at 2049×2049 with 24-pixel gaps.
 * The layout is scaled to the actual size of the bitmap. The tiles are returned row by row.
 */
package app.image;

import android.graphics.Bitmap;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class ImageSplitter implements Function {
    private static final int WIDTH = 2049;
    private static final int HEIGHT = 2049;
    private static final int PAD = 24;
    private static final int ROW = 3;
    private static final int COLUMN = 3;
    /**
     * (2049 - 2*24) / 3 = 2001 / 3 = 667 pixels per tile in the design layout.
     */
    private final int oneWidth = (WIDTH - (COLUMN-1)*PAD)/COLUMN;
    private final int oneHeight = (HEIGHT - (ROW-1)*PAD)/ROW;

    public final Object owner;

    public ImageSplitter(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
        Bitmap bitmap = (Bitmap) o;
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        // The design sizes are scaled by multiplying first, so integer division truncates
        // only once. For a bitmap 1024 wide, the tile width is 1024*667/2049 = 333 and the
        // gap is 1024*24/2049 = 11.
        final int realOneWidth = (bitmapWidth * oneWidth) / WIDTH;
        final int realOneHeight = (bitmapHeight * oneHeight) / HEIGHT;
        final int realWidthPad = (bitmapWidth * PAD) / WIDTH;
        final int realHeightPad = (bitmapHeight * PAD) / HEIGHT;

        ArrayList<Bitmap> list = new ArrayList<>();
        for (int y = 0; y < ROW; y++) {
            for (int x = 0; x < COLUMN; x++) {
                // Tiles start at x*(tile+gap). In the 1024 example that gives 0, 344 and
                // 688, and the last tile ends at 1021. Truncation keeps each rectangle
                // inside the bitmap, which createBitmap requires.
                list.add(Bitmap.createBitmap(bitmap,
                    x * (realOneWidth + realWidthPad),
                    y * (realOneHeight + realHeightPad),
                    realOneWidth,
                    realOneHeight));
            }
        }
        return list;
    }
}
