/*
 * Walks the text-on-picture screen through its save checks and then a full save. shows reports
 * whether any view in the activity's window displays the text of a given string resource. The test
 * first saves with no text and expects the input layout error, then saves with text but no picture
 * and expects the pick-first message. It then picks picture-1, sets a yellow band through the
 * background dialog's callback and moves the seek bar to 40, saves, and reads the PNG back to
 * check its size, the band, the untouched source and the drawn text.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.image.PermissionGate;
import start.Gallery;
import tools.FileUtils;

/** Text on a picked picture: typed text on a band of the chosen colour, saved as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTextActivityTest {
    private static boolean shows(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose displayed text contains the string, ignoring
        // case. Only views under this activity's decor view are searched.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void putsTheTextOnThePickedPictureAndSavesIt() throws Exception {
        Gallery.fill();
        // Write storage is granted before the activity starts, so the save path here is not held
        // up by a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureTextActivity activity = Robolectric.setupActivity(PictureTextActivity.class);
        PermissionGate.Companion.setFirst(true);
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(activity.getString(R.string.请输入文字内容), activity.binding.textInputLayout.getError());
        activity.binding.textEdit.setText("Hi");
        activity.findViewById(R.id.saveButton).performClick();
        // Idled before searching, so any main-looper work queued by the tap has run.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity, R.string.请先选择图片));

        activity.findViewById(R.id.selectButton).performClick();
        Gallery.pick(activity, "picture-1.png");
        // Calls the background dialog's colour callback directly with yellow instead of going
        // through the dialog's views.
        new dialogs.PictureTextBackgroundConfirm(activity).onColorSelected(null, Color.YELLOW, null);
        activity.binding.seekBar.setProgress(40);
        activity.findViewById(R.id.saveButton).performClick();
        Gallery.awaitSaved();
        File[] saved = new File(FileUtils.getRootPath(), "jicheng/图片加文字").listFiles();
        Bitmap read = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(activity.sourceImage.getWidth(), read.getWidth());
        // One pixel in from the left and two up from the bottom lies in the band, which must be
        // exactly the chosen yellow.
        assertEquals(Color.YELLOW, read.getPixel(1, read.getHeight() - 2));
        // Above the band, source pixels must come through unchanged.
        assertEquals(activity.sourceImage.getPixel(20, 20), read.getPixel(20, 20));
        int dark = 0;
        // Counts the pixels in the row 30 up from the bottom that are not yellow. Any such pixel
        // means text was drawn over the band.
        for (int x = 0; x < read.getWidth(); x++) if (read.getPixel(x, read.getHeight() - 30) != Color.YELLOW) dark++;
        assertNotEquals(0, dark);
    }
}
