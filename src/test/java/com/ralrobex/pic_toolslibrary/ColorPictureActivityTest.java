/*
 * Walks the solid-colour picture screen end to end with native graphics, so the saved PNG can be
 * decoded and its pixels read. Saving with no colour chosen only shows a toast. Then the size bars
 * and colour dialog are set, the save is awaited through Gallery, and the file is read back from
 * the 纯色图制作 folder under the root path. MediaScanner is installed as a shadow for the save.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.whwq.qujuhuihuawu.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.Gallery;
import start.MediaScanner;
import tools.FileUtils;

/** The solid-colour picture: the chosen colour at the chosen size, saved as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class ColorPictureActivityTest {
    @Test
    public void makesAndSavesThePictureInTheChosenColourAndSize() throws Exception {
        ColorPictureActivity activity = Robolectric.setupActivity(ColorPictureActivity.class);
        // Saving before any colour is chosen must be refused with the please_select_color toast.
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(activity.getString(R.string.please_select_color), ShadowToast.getTextOfLatestToast());
        activity.widthBar.setProgress(30);
        activity.heightBar.setProgress(20);
        activity.colorCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.color_edit)).setText("#FF3366CC");
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF3366CC, activity.color);
        activity.findViewById(R.id.saveButton).performClick();
        // The save completes off the calling path; awaitSaved blocks until it is done so the
        // folder can be listed.
        Gallery.awaitSaved();
        File[] saved = new File(FileUtils.getRootPath(), "纯色图制作").listFiles();
        Bitmap read = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(30, read.getWidth());
        assertEquals(20, read.getHeight());
        // (29,19) is the bottom-right pixel of a 30x20 image, so the colour must fill to the edge.
        assertEquals(0xFF3366CC, read.getPixel(29, 19));
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
