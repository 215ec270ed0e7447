/*
 * Checks three picture filters through one shared helper. pickAndSave fills the gallery, opens the
 * given PictureToolActivity subclass and picks picture-1. It keeps the bitmap shown in
 * resultImage, saves, reads back the first file in the tool's folder, and requires it to match the
 * shown bitmap at (20, 20). Each test then checks pixels particular to its filter: grey luminance,
 * blur mixing only at the sky/ground edge, and sketch white on flat areas but dark near the sun.
 * The last test taps save without picking anything.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.whwq.qujuhuihuawu.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.Gallery;
import start.MediaScanner;
import tools.FileUtils;

/** Black and white, frosted glass and sketch: a picked picture is turned, shown and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class PictureToolsTest {
    /** Picks picture-1 (sky 90,160,230 above y 150, ground 40,150,60, a red sun at 240,60), saves, and gives back the saved picture. */
    private Bitmap pickAndSave(Class<? extends PictureToolActivity> tool, String folder) throws Exception {
        Gallery.fill();
        PictureToolActivity activity = Robolectric.setupActivity(tool);
        activity.findViewById(R.id.selectButton).performClick();
        Gallery.pick(activity, "picture-1.png");
        // The bitmap is taken before saving, so the saved file can be compared with what the
        // screen showed.
        Bitmap shown = ((BitmapDrawable) activity.resultImage.getDrawable()).getBitmap();
        activity.findViewById(R.id.saveButton).performClick();
        Gallery.awaitSaved();
        // Only the first listed file is read, and listFiles has no order, so the folder must hold
        // just this save.
        File[] saved = new File(FileUtils.getRootPath(), folder).listFiles();
        Bitmap read = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(shown.getPixel(20, 20), read.getPixel(20, 20));
        return read;
    }

    @Test
    public void greyTurnsEachPixelToItsLuminance() throws Exception {
        Bitmap grey = pickAndSave(PictureGreyActivity.class, "jicheng/图片转黑白");
        // Luminance weights on the sky colour give 0.299*90 + 0.587*160 + 0.114*230 = 26.91 +
        // 93.92 + 26.22 = 147.05, which rounds to 147.
        int sky = Math.round(0.299f * 90 + 0.587f * 160 + 0.114f * 230);
        assertEquals(Color.rgb(sky, sky, sky), grey.getPixel(20, 20));
        // The sun is pure red, so 0.299*255 = 76.2, which rounds to 76.
        assertEquals(Color.rgb(76, 76, 76), grey.getPixel(240, 60));
    }

    @Test
    public void blurMixesColoursOnlyNearEdges() throws Exception {
        Bitmap blur = pickAndSave(PictureBlurActivity.class, "噬/毛玻璃图片");
        // Alpha is forced opaque before comparing, so only the RGB values must come through
        // unchanged away from edges.
        assertEquals(Color.rgb(90, 160, 230), blur.getPixel(20, 20) | 0xFF000000);
        // (100, 150) lies on the sky/ground boundary. A mix must keep green above 150, since sky
        // green is 160 and ground green is 150, and put blue strictly between ground's 60 and
        // sky's 230.
        int edge = blur.getPixel(100, 150);
        assertTrue(Color.green(edge) > 150 && Color.blue(edge) > 60 && Color.blue(edge) < 230);
    }

    @Test
    public void sketchLeavesFlatAreasWhiteAndDrawsEdges() throws Exception {
        Bitmap sketch = pickAndSave(PictureSketchActivity.class, "噬心工具箱/图片转素描图");
        assertEquals(Color.WHITE, sketch.getPixel(20, 20));
        int darkest = 255;
        // Takes the darkest red channel in column 240 over rows 85 to 104, below the sun's centre
        // at y 60. A value under 230 means a line was drawn there.
        for (int y = 85; y < 105; y++) darkest = Math.min(darkest, Color.red(sketch.getPixel(240, y)));
        assertTrue("edge " + darkest, darkest < 230);
    }

    @Test
    public void savingBeforeAPictureIsPickedAsksForOne() {
        PictureGreyActivity activity = Robolectric.setupActivity(PictureGreyActivity.class);
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(activity.getString(R.string.请先选择图片), ShadowToast.getTextOfLatestToast());
        // Nothing was picked, so no grey bitmap may exist.
        assertNull(activity.greyBitmap);
    }
}
