/*
 * Checks the hidden-picture maker with native graphics. open stocks the gallery, grants storage
 * permission and picks two pictures into the two image slots. start presses the start button and
 * waits for the background work and loading dialog to finish, and saved decodes the first file in
 * the 工具箱/隐藏图制作 folder. The tests cover the output size, the per-pixel blend, a second run, and
 * DivideColorFilter's channel arithmetic on its own.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ProgressBar;

import com.whwq.qujuhuihuawu.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.image.AppUtil;
import app.image.DivideColorFilter;
import app.image.PermissionGate;
import start.Gallery;
import start.MediaScanner;
import tools.FileUtils;

/** Hidden picture: two picked pictures are mixed, the result saved, and start works again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class PictureHideTest {
    /**
     * Clicking an image slot opens the picker, which Gallery.pick answers with the named file.
     */
    private static void pick(PictureHideActivity activity, int image, String file) {
        activity.findViewById(image).performClick();
        Gallery.pick(activity, file);
    }

    /**
     * isIdle must fall to false on the click, proving the work began, and both isIdle and isReady
     * must be true at the end.
     */
    private static void start(PictureHideActivity activity) throws InterruptedException {
        activity.findViewById(R.id.startButton).performClick();
        assertFalse(activity.isIdle);
        // Sleeps 50 ms and drains the looper up to 200 times, about ten seconds, until the
        // activity is idle and the shared loading dialog has closed.
        for (int i = 0; i < 200 && (!activity.isIdle || AppUtil.loadingDialog.isShowing()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isIdle && activity.isReady);
    }

    private static PictureHideActivity open() throws Exception {
        Gallery.fill();
        PictureHideActivity activity = Robolectric.setupActivity(PictureHideActivity.class);
        PermissionGate.Companion.setFirst(true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(activity, R.id.firstImage, "picture-1.png");
        pick(activity, R.id.secondImage, "picture-2.png");
        return activity;
    }

    /**
     * Decodes the first entry that listFiles returns from the output folder.
     */
    private static Bitmap saved() {
        return BitmapFactory.decodeFile(new File(FileUtils.getRootPath(), "工具箱/隐藏图制作").listFiles()[0].getPath());
    }

    @Test
    public void twoPicturesMakeOneThatShowsEachOnItsBackground() throws Exception {
        PictureHideActivity activity = open();
        start(activity);
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        Bitmap read = saved();
        // picture-1 (320x240) has more bytes than picture-2 (200x300), so it takes picture-2's size
        assertEquals(200, read.getWidth());
        assertEquals(300, read.getHeight());
        // The second picture, now grey in the dark half, is what shows over black; over white the
        // picture is light.
        Bitmap second = ((BitmapDrawable) activity.secondImage.getDrawable()).getBitmap();
        // Each output pixel is composited by hand. Over black the visible value is alpha*red/255;
        // over white the uncovered share 255-alpha is added. For example, alpha 200 and red 100
        // give 78 over black and 133 over white.
        for (int[] p : new int[][] {{20, 20}, {100, 150}}) {
            int pixel = read.getPixel(p[0], p[1]);
            int overBlack = Color.alpha(pixel) * Color.red(pixel) / 255;
            int overWhite = overBlack + 255 - Color.alpha(pixel);
            // Over black it must match the second picture's red within 2; over white it must be at
            // least 127.
            assertEquals(Color.red(second.getPixel(p[0], p[1])), overBlack, 2);
            assertTrue("over white " + overWhite, overWhite >= 127);
        }
        // A second run on the same pictures must also finish with isIdle and isReady set.
        start(activity);
    }

    @Test
    public void picturesOfOnePixelCountButOtherShapesAreMixedAtOneSize() throws Exception {
        PictureHideActivity activity = open();
        // A blank 300x200 bitmap has the same 60000 pixels as the 200x300 second picture, and the
        // output must take the first picture's 300x200 shape.
        activity.firstImage.setImageBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        start(activity);
        assertEquals(300, saved().getWidth());
        assertEquals(200, saved().getHeight());
    }

    @Test
    public void divideHoldsEachChannelAt255() {
        Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.rgb(64, 100, 200));
        int[] out = new int[1];
        // red 255 * 64 / 128; green over a given 0 and blue over a brighter source pass 255
        new DivideColorFilter(source, out, 1).filterPixel(0, 0, 255, 128, 0, 100);
        // 255*64 is 16320, and dividing by 128 gives 127.5, which integer division truncates to
        // 127.
        assertEquals(Color.rgb(127, 255, 255), out[0]);
    }
}
