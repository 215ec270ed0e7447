/*
 * Picture to pencil sketch: the black-and-white picture colour-dodged with its blurred negative;
 * saved by PictureSaveTask.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.whwq.qujuhuihuawu.R;

import cyrira.ui.PictureSaveTask;

public class PictureSketchActivity extends PictureToolActivity {
    public static int REQUEST_CODE = 105;
    public final Binding binding = new Binding();

    /** The views the save task reads. */
    public static class Binding {
        public ImageView resultImage;
    }

    @Override
    protected int title() {
        return R.string.sketch_pic;
    }

    @Override
    protected Bitmap process(Bitmap source) {
        // Filled here because resultImage is only set by the base onCreate; the save task reads it
        // through binding.
        binding.resultImage = resultImage;
        Bitmap grey = PictureGreyActivity.grey(source);
        int w = grey.getWidth(), h = grey.getHeight();
        int[] base = new int[w * h], negative = new int[w * h];
        grey.getPixels(base, 0, w, 0, 0, w, h);
        // XOR with 0x00FFFFFF flips the three colour bytes and keeps alpha, e.g. 0xFF404040
        // becomes 0xFFBFBFBF.
        for (int i = 0; i < base.length; i++) negative[i] = base[i] ^ 0x00FFFFFF;
        Bitmap blurred = PictureBlurActivity.blur(Bitmap.createBitmap(negative, w, h, Bitmap.Config.ARGB_8888),
                Math.max(1, Math.max(w, h) / 100));
        blurred.getPixels(negative, 0, w, 0, 0, w, h);
        for (int i = 0; i < base.length; i++) {
            // The picture is grey, so red stands for all three channels.
            int b = Color.red(base[i]), n = Color.red(negative[i]);
            // Colour dodge b*255/(255-n), capped at 255, with n=255 taken apart to avoid dividing
            // by zero; b=100, n=55 gives 127, and b=100, n=155 gives 255.
            int v = n >= 255 ? 255 : Math.min(255, b * 255 / (255 - n));
            base[i] = Color.argb(Color.alpha(base[i]), v, v, v);
        }
        return Bitmap.createBitmap(base, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected Runnable saveTask() {
        return new PictureSaveTask(this, 0);
    }

    @Override
    protected int requestCode() {
        return REQUEST_CODE;
    }
}
