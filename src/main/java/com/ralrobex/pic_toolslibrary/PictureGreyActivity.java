/*
 * Picture to black and white: each pixel becomes its luminance (0.299 R + 0.587 G + 0.114 B),
 * alpha kept; saved by GreyOrPaintTask.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.whwq.qujuhuihuawu.R;

import cyrira.ui.GreyOrPaintTask;

public class PictureGreyActivity extends PictureToolActivity {
    public static int REQUEST_CODE = 103;
    public Bitmap greyBitmap;

    @Override
    protected int title() {
        return R.string.grey_pic;
    }

    @Override
    protected Bitmap process(Bitmap source) {
        // The result is kept in greyBitmap as well as being returned.
        return greyBitmap = grey(source);
    }

    public static Bitmap grey(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights add up to 1, so y stays within 0–255. For example, pure red 255 gives
            // 76.245, which rounds to 76.
            int y = Math.round(0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p));
            // The grey value goes into all three colour channels while the original alpha is kept.
            pixels[i] = Color.argb(Color.alpha(p), y, y, y);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected Runnable saveTask() {
        // Saving uses GreyOrPaintTask with kind 0.
        return new GreyOrPaintTask(this, 0);
    }

    @Override
    protected int requestCode() {
        return REQUEST_CODE;
    }
}
