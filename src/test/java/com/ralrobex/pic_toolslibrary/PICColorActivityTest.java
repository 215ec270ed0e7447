/*
 * Tests the colour picker on a gallery picture with native graphics. The select button must launch
 * ACTION_GET_CONTENT, and the picked file loads into the image view. pick(x, y) then reads the
 * pixel under that view point into getPickedColor and the colour text. A file that does not decode
 * shows an unreadable toast, and later picks report transparent.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.Gallery;

/** The launcher's colour tool: a picked picture's pixel under the finger becomes the shown colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PICColorActivityTest {
    /**
     * Stocks the gallery, builds the activity, presses select and answers the picker with the
     * named file. The assertion also requires the launched intent's action to be
     * ACTION_GET_CONTENT.
     */
    private PICColorActivity pickFromGallery(String name) throws Exception {
        Gallery.fill();
        PICColorActivity activity = Robolectric.setupActivity(PICColorActivity.class);
        activity.findViewById(R.id.selectButton).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, Gallery.pick(activity, name).getAction());
        return activity;
    }

    @Test
    public void touchingThePictureShowsThePixelsColour() throws Exception {
        PICColorActivity activity = pickFromGallery("picture-1.png");
        // Laying the image out at 320x240, picture-1's size, lines view points up with bitmap
        // pixels.
        activity.getImage().layout(0, 0, 320, 240);
        activity.pick(240, 60);
        assertEquals(Color.RED, activity.getPickedColor());
        // The text shows the ARGB hex followed by the decimal R, G and B values.
        assertEquals("#FFFF0000  R255 G0 B0", ((TextView) activity.findViewById(R.id.colorText)).getText().toString());
        activity.pick(10, 230);
        assertEquals(Color.rgb(40, 150, 60), activity.getPickedColor());
        // y=300 lies below the 240 px layout; the expected colour is still the green from
        // (10,230), so the touch must not yield a new colour.
        activity.pick(10, 300);
        assertEquals(Color.rgb(40, 150, 60), activity.getPickedColor());
    }

    @Test
    public void aFileThatIsNoPictureIsRefused() throws Exception {
        // A PDF decodes to no bitmap, so the unreadable toast must show and picks stay
        // transparent.
        PICColorActivity activity = pickFromGallery("document.pdf");
        assertEquals(activity.getString(R.string.pic_unreadable), ShadowToast.getTextOfLatestToast());
        activity.pick(10, 10);
        assertEquals(Color.TRANSPARENT, activity.getPickedColor());
    }
}
