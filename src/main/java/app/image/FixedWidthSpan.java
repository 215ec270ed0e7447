/*
 * Replacement span that makes its text range take up a fixed horizontal width and draws nothing
 * there. The result is a blank gap of a set size, whatever the characters are.
 */
package app.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class FixedWidthSpan extends ReplacementSpan {
    public final int width;

    public FixedWidthSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Sorts a fixed local array; the result is not used.
        int[] order = {2, 3};
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 1 - i; j++) {
                if (order[j] > order[j + 1]) {
                    int tmp = order[j];
                    order[j] = order[j + 1];
                    order[j + 1] = tmp;
                }
            }
        }
        // The width is returned no matter what the text, range or paint is. fontMetricsInt is left
        // unchanged, so the line height still comes from the surrounding text.
        return width;
    }

    /**
     * The empty draw leaves the reserved space blank.
     */
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {

    }
}
