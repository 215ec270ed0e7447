/*
 * Picture to frosted glass: three box-blur passes across and down, radius 1/40 of the longer side;
 * saved by BlurTask.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;

import com.whwq.qujuhuihuawu.R;

import cyrira.ui.BlurTask;

public class PictureBlurActivity extends PictureToolActivity {
    public static int REQUEST_CODE = 104;
    public android.widget.ImageView blurImage;

    @Override
    protected int title() {
        return R.string.blur_pic;
    }

    @Override
    protected Bitmap process(Bitmap source) {
        // The blurred image view shares the view from PictureToolActivity's resultImage.
        blurImage = resultImage;
        // The radius is the longer side divided by 40, but at least 1. For example, 1200x800 gives
        // 30, while 30x20 gives 0, which is raised to 1.
        return blur(source, Math.max(1, Math.max(source.getWidth(), source.getHeight()) / 40));
    }

    /** A box blur of the given radius, three passes each way, which comes close to a Gaussian. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs across and then down. Three rounds of the box average come close to a
        // Gaussian.
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxPass(pixels, w, h, radius, true);
            pixels = boxPass(pixels, w, h, radius, false);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] boxPass(int[] in, int w, int h, int r, boolean across) {
        int[] out = new int[in.length];
        // Across, each line is a row of w pixels, one of h rows. Down, each line is a column of h
        // pixels, one of w columns.
        int lines = across ? h : w, length = across ? w : h;
        for (int line = 0; line < lines; line++) {
            // Running sums for alpha, red, green and blue.
            long[] sum = new long[4];
            int[] window = new int[length];
            for (int i = 0; i < length; i++) window[i] = in[across ? line * w + i : i * w + line];
            // Builds the window for pixel 0. Indices off the line are clamped, so the edge pixel
            // repeats. For example, r=2 sums indices 0,0,0,1,2.
            for (int i = -r; i <= r; i++) add(sum, window[Math.max(0, Math.min(length - 1, i))], 1);
            for (int i = 0; i < length; i++) {
                int n = 2 * r + 1;
                // Each channel is averaged over the 2r+1 samples with integer division, then
                // packed back into ARGB.
                out[across ? line * w + i : i * w + line] = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16 | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
                // The window slides: the pixel entering at i+r+1 is added and the one leaving at
                // i-r is removed, both clamped, so the sum always covers 2r+1 samples.
                add(sum, window[Math.min(length - 1, i + r + 1)], 1);
                add(sum, window[Math.max(0, i - r)], -1);
            }
        }
        return out;
    }

    private static void add(long[] sum, int p, int sign) {
        // The unsigned shift keeps alpha from sign-extending. The other channels are masked to
        // 0–255.
        sum[0] += sign * (p >>> 24);
        sum[1] += sign * (p >> 16 & 0xff);
        sum[2] += sign * (p >> 8 & 0xff);
        sum[3] += sign * (p & 0xff);
    }

    @Override
    protected Runnable saveTask() {
        return new BlurTask(this, 0);
    }

    @Override
    protected int requestCode() {
        return REQUEST_CODE;
    }
}
