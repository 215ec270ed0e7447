/*
 * Drives a Robolectric-built ScreenActivity through its tap cycle. Each click on its colour view
 * should move the background to the next of four colours, and the click on the last colour should
 * finish the activity. The same check runs against two activity classes that share the simple name
 * ScreenActivity.
 */
package com.base.toolslibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    /**
     * Shared by both tests. The activity must still be open while each colour is showing, so only
     * the fourth click may close it. For example, after three clicks the background must be
     * 0xFFFFFFFF and isFinishing still false.
     */
    private static void tapsThroughColoursThenCloses(ScreenActivity a) {
        int[] colours = {0xFFFF0000, 0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(colours[i], ((ColorDrawable) a.colorView.getBackground()).getColor());
            assertFalse(a.isFinishing());
            a.colorView.performClick();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachTapShowsTheNextColourAndTheFourthCloses() {
        tapsThroughColoursThenCloses(Robolectric.setupActivity(ScreenActivity.class));
    }

    @Test
    public void theSameTestUnderTheCameraToolsName() {
        tapsThroughColoursThenCloses(Robolectric.setupActivity(com.ralrobex.smalltoolslibrary.ScreenActivity.class));
    }
}
