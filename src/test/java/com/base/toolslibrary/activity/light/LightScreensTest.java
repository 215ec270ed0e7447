/*
 * Exercises three light screens by reading their backgrounds as ColorDrawable colours. A
 * multi-colour picker paints its content and marks the chosen option. A screen light toggles
 * between a white light with a tip and black with controls. An alarm light's colour changes over
 * time until it is closed.
 */
package com.base.toolslibrary.activity.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {
    /**
     * Assumes the background is a ColorDrawable; any other drawable fails the cast.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void multiLightShowsThePickedColour() {
        MultiLightActivity a = Robolectric.setupActivity(MultiLightActivity.class);
        // Each pair is an option's view id and the ARGB colour it must paint. Cyan comes first so
        // it can be checked as deselected after the others.
        int[][] picks = {{R.id.cyan_option, 0xFF00FFFF}, {R.id.orange_option, 0xFFFF7F00}, {R.id.red_option, 0xFFFF0000}, {R.id.yellow_option, 0xFFFFFF00}};
        for (int[] pick : picks) {
            a.findViewById(pick[0]).performClick();
            assertEquals(pick[1], color(a.contentLayout));
            assertTrue(a.findViewById(pick[0]).isSelected());
        }
        // Picking a later option clears the earlier selection, so cyan is unselected once yellow
        // is picked.
        assertFalse(a.cyanOption.isSelected());
        a.findViewById(R.id.back_iv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void screenLightTogglesBetweenLightAndControls() {
        ScreenLightActivity a = Robolectric.setupActivity(ScreenLightActivity.class);
        View light = a.findViewById(R.id.light_button);
        // The first press lights the screen white, hides the top panel and shows the tip.
        light.performClick();
        assertEquals(0xFFFFFFFF, color(a.contentLayout));
        assertEquals(View.GONE, a.topPanel.getVisibility());
        assertEquals(View.VISIBLE, a.tipView.getVisibility());
        // Tapping the lit content brings the bottom panel back but keeps the white light on.
        a.contentLayout.performClick();
        assertEquals(View.VISIBLE, a.bottomPanel.getVisibility());
        assertEquals(0xFFFFFFFF, color(a.contentLayout));
        // The second press turns the screen black and hides the tip; the third lights it white
        // again.
        light.performClick();
        assertEquals(0xFF000000, color(a.contentLayout));
        assertEquals(View.GONE, a.tipView.getVisibility());
        light.performClick();
        assertEquals(0xFFFFFFFF, color(a.contentLayout));
        a.findViewById(R.id.back_iv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void alarmLightFlashesUntilClosed() {
        AlarmLightActivity a = Robolectric.setupActivity(AlarmLightActivity.class);
        View alarm = a.findViewById(R.id.alarm_view);
        int first = color(alarm);
        // Half a second on the paused looper must be enough for the colour to have changed from
        // the first reading.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotEquals(first, color(alarm));
        a.findViewById(R.id.back_iv).performClick();
        assertTrue(a.isFinishing());
    }
}
