/*
 * Checks the launcher's six menu labels and that the scan button starts the capture activity for a
 * result with a fixed request code.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void showsMenuAndStartsScannerForResult() {
        CyriRaMainActivity a = Robolectric.setupActivity(CyriRaMainActivity.class);
        // ids and texts are parallel arrays: the view at ids[i] must show texts[i].
        int[] ids = {R.id.scanButton, R.id.toolMenuButton, R.id.aboutButton, R.id.mainButton, R.id.secondButton, R.id.thirdButton};
        String[] texts = {"扫一扫", "取色", "设置", "工具", "涂色", "LED"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) a.findViewById(ids[i])).getText().toString());
        }
        a.findViewById(R.id.scanButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner must be started for a result with exactly this request code, not with a
        // plain startActivity.
        assertEquals(0x0000c0de, started.requestCode);
    }
}
