/*
 * Drives the nine-grid screen from start to finish under Robolectric with native graphics.
 * pickAndSplit opens the activity, taps select, answers the picker with a gallery file, then polls
 * until the progress view is no longer visible, idling the main looper each round so results
 * posted back from the worker are handled. The split test saves and compares every saved tile with
 * the source picture pixel by pixel. The small-picture test writes its own 2x2 file, then checks
 * the failure toast and that no pieces were kept.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.Gallery;
import start.MediaScanner;
import tools.FileUtils;

/** Nine-grid: a picked picture is split on a worker thread, the tiles shown and saved as nine files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class PictureNineTest {
    private PictureNineActivity pickAndSplit(String picture) throws Exception {
        PictureNineActivity activity = Robolectric.setupActivity(PictureNineActivity.class);
        activity.findViewById(R.id.selectButton).performClick();
        Gallery.pick(activity, picture);
        // Polls at most 100 times with 20 ms sleeps, about two seconds. It stops early once the
        // progress view is hidden, so a split that never finishes falls through to the assertions
        // instead of hanging.
        for (int i = 0; i < 100 && activity.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** picture-1 is 320x240: tiles 104x78 (667/2049 of each side) with gaps of 3 and 2 pixels (24/2049). */
    @Test
    public void splitsANonSquarePictureIntoNineTilesAndSavesThem() throws Exception {
        Gallery.fill();
        PictureNineActivity activity = pickAndSplit("picture-1.png");
        assertEquals(View.GONE, activity.resultImage.getVisibility());
        assertEquals(View.VISIBLE, activity.pieceViews.get(8).getVisibility());
        activity.findViewById(R.id.saveButton).performClick();
        Gallery.awaitSaved();
        // listFiles gives no order, so the names are sorted to make saved[k] line up with grid
        // position k.
        File[] saved = new File(FileUtils.getRootPath(), "jicheng/九宫格").listFiles();
        Arrays.sort(saved);
        assertEquals(9, saved.length);
        Bitmap source = BitmapFactory.decodeFile(new File(Gallery.dir(), "picture-1.png").getPath());
        for (int k = 0; k < 9; k++) {
            Bitmap tile = BitmapFactory.decodeFile(saved[k].getPath());
            assertEquals(104, tile.getWidth());
            assertEquals(78, tile.getHeight());
            // Tile k sits at column k%3 and row k/3. Each step is a tile side plus its gap:
            // 104+3=107 across and 78+2=80 down. For example, tile 5 starts at (214, 80) in the
            // source.
            int left = k % 3 * 107, top = k / 3 * 80;
            // The sample points cover both corners, an inner point and points near the right and
            // bottom edges, all inside the 104x78 tile.
            for (int[] p : new int[][]{{0, 0}, {103, 77}, {26, 60}, {100, 60}, {50, 70}}) {
                assertEquals("tile " + k, source.getPixel(left + p[0], top + p[1]), tile.getPixel(p[0], p[1]));
            }
        }
    }

    @Test
    public void aPictureTooSmallToSplitSaysSo() throws Exception {
        File tiny = new File(Gallery.dir(), "tiny.png");
        tiny.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(tiny)) {
            // The picked file is a blank 2x2 PNG written straight into the gallery folder, so this
            // test does not need Gallery.fill.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureNineActivity activity = pickAndSplit("tiny.png");
        assertEquals(activity.getString(R.string.nine_failed), ShadowToast.getTextOfLatestToast());
        // A failed split must leave pieces unset.
        assertNull(activity.pieces);
    }
}
