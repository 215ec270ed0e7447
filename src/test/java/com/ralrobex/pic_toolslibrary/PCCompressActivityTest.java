/*
 * Runs the compress screen with native graphics in two cases. With storage permission granted, a
 * gallery pick must be rewritten as a JPEG that keeps the 200 px width and, within lossy
 * tolerance, the picture's colours. Without the permission, pressing select must start no picker
 * and show a toast. Both tests set PermissionGate's first flag to true after setup, so they differ
 * only in the granted permission.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.whwq.qujuhuihuawu.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.image.PermissionGate;
import start.Gallery;

/** Compress: with the storage permission a picked picture is written again as a smaller JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCCompressActivityTest {
    @Test
    public void writesThePickedPictureAsAJpeg() throws Exception {
        // Stocks the test gallery before the activity is built so picture-2.png can be picked.
        Gallery.fill();
        PCCompressActivity activity = Robolectric.setupActivity(PCCompressActivity.class);
        PermissionGate.Companion.setFirst(true);
        // The grant is made after setup and before select is pressed, so the check at click time
        // sees it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.selectButton).performClick();
        Gallery.pick(activity, "picture-2.png");
        File saved = activity.getSavedFile();
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, read.getWidth());
        int p = read.getPixel(100, 150);
        // JPEG is lossy, so the pixel at (100,150) is checked against ranges (red and green above
        // 230, blue below 40) instead of an exact value.
        assertTrue(Color.red(p) > 230 && Color.green(p) > 230 && Color.blue(p) < 40);
    }

    @Test
    public void withoutPermissionNothingIsPicked() {
        PCCompressActivity activity = Robolectric.setupActivity(PCCompressActivity.class);
        PermissionGate.Companion.setFirst(true);
        activity.findViewById(R.id.selectButton).performClick();
        // Without the permission no picker intent is started and please_examine_premiss is shown.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.please_examine_premiss), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
