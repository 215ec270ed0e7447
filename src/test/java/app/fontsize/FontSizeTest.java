/*
 * Picks each font size on FontSizeActivity by tapping its Compose label, then opens a fresh
 * activity and reads the font scale from its configuration. Each choice must be saved and applied
 * to activities created after it: 大号字体 gives 1.45, 中号字体 1.30 and 恢复默认 1.00.
 */
package app.fontsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {
    private void choose(String label) {
        // A new screen is set up for every choice, so each tap lands on a fresh activity.
        ActivityController<FontSizeActivity> screen = Robolectric.buildActivity(FontSizeActivity.class).setup();
        assertTrue(StartApp.composeTap(screen.get().getWindow().getDecorView(), label));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choiceIsSavedAndAppliedToTheAppsText() {
        choose("大号字体");
        CyriRaSettingActivity other = Robolectric.setupActivity(CyriRaSettingActivity.class);
        // Checked on a different activity class, so the scale is not tied to the screen that set
        // it.
        assertEquals(1.45f, other.getResources().getConfiguration().fontScale, 0.001f);
        choose("中号字体");
        assertEquals(1.30f, Robolectric.setupActivity(FontSizeActivity.class).getResources().getConfiguration().fontScale, 0.001f);
        choose("恢复默认");
        assertEquals(1.00f, Robolectric.setupActivity(CyriRaSettingActivity.class).getResources().getConfiguration().fontScale, 0.001f);
    }
}
