/*
 * Exercises the watermark screen through its view binding. open fills the gallery, starts the
 * activity, sets the permission gate, grants write storage when asked to, and taps select. The
 * granted test then types text, picks picture-2, sets seekBar3 to 255, chooses green through the
 * colour dialog, sets seekBar2 to 40, counts green pixels in the preview, and saves through the
 * options menu. The other test checks that without permission no picker starts and a toast
 * explains why, and that emptying the text field shows the input error.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import org.robolectric.fakes.RoboMenuItem;

import app.image.PermissionGate;
import start.Gallery;
import start.MediaScanner;
import tools.FileUtils;

/** The watermark: a picked picture gets the typed text drawn over it in the chosen colour, and is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class WaterMarkActivityTest {
    private WaterMarkActivity open(boolean granted) throws Exception {
        Gallery.fill();
        WaterMarkActivity activity = Robolectric.setupActivity(WaterMarkActivity.class);
        PermissionGate.Companion.setFirst(true);
        // Granted after setup but before the select tap. The denied test shows that tap is where
        // the permission is checked.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.getBinding().selectButton.performClick();
        return activity;
    }

    private Bitmap preview(WaterMarkActivity activity) {
        return ((BitmapDrawable) activity.getBinding().imageView.getDrawable()).getBitmap();
    }

    @Test
    public void drawsTheTextInTheChosenColourAndSavesIt() throws Exception {
        WaterMarkActivity activity = open(true);
        activity.getBinding().textInputEditText.setText("WATERMARK");
        // Gallery.pick returns the intent it answered, so the picker's MIME type can be checked.
        assertEquals("image/*", Gallery.pick(activity, "picture-2.png").getType());
        activity.getBinding().seekBar3.setProgress(255);
        activity.getBinding().colorCard.performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        ((EditText) colours.findViewById(R.id.color_edit)).setText("#FF00FF00");
        colours.findViewById(android.R.id.button1).performClick();
        // Idled so the dialog's confirm handling has run before the colour is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Color.GREEN, activity.getPosition());
        activity.getBinding().seekBar2.setProgress(40);
        Bitmap marked = preview(activity);
        // picture-2 is 200 wide and 300 high, and the preview keeps that size.
        assertEquals(200, marked.getWidth());
        int green = 0;
        // Only exact opaque green counts, so blended text edges are left out. More than 200 such
        // pixels shows the text was drawn.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 300; y++) if (marked.getPixel(x, y) == Color.GREEN) green++;
        assertTrue("text pixels " + green, green > 200);

        // The menu callback is called directly with an item carrying the save id and the save
        // title.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.save).setTitle(activity.getString(R.string.save_pic)));
        File dir = new File(FileUtils.getRootPath(), "tools/picwater");
        Gallery.awaitSaved();
        // Only the first file in the folder is read.
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        // The saved picture must match the preview at (0, 0) and keep the 300-pixel height.
        assertEquals(marked.getPixel(0, 0), saved.getPixel(0, 0));
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void withoutPermissionThePickerStaysShutAndEmptyTextShowsTheError() throws Exception {
        WaterMarkActivity activity = open(false);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.please_examine_premiss), ShadowToast.getTextOfLatestToast());
        activity.getBinding().textInputEditText.setText("x");
        // Set to x and then emptied so the text really changes to empty, which is the change the
        // error check reacts to.
        activity.getBinding().textInputEditText.setText("");
        assertEquals(activity.getString(R.string.please_input_shuiying), String.valueOf(activity.getBinding().textInputLayout.getError()));
        assertNotNull(activity.getBinding());
    }
}
