/*
 * Clicks each button of DrawToolActivity and checks the activity it starts. The four category
 * buttons all open OffLineTypeActivity, each with its own classify extra, and three others open
 * the drawing, watermark and sketch tools. The second test recreates the activity first, to show
 * the buttons still work afterwards.
 */
package app.drawui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.example.coloring_book.activity.OffLineTypeActivity;
import com.ralrobex.pic_toolslibrary.PictureSketchActivity;
import com.ralrobex.pic_toolslibrary.WaterMarkActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawToolActivityTest {
    @Test
    public void eachHubButtonOpensItsTool() {
        DrawToolActivity a = Robolectric.setupActivity(DrawToolActivity.class);
        int[] categories = {R.id.shuzi_fl, R.id.zimu_fl, R.id.shuiguo_fl, R.id.mantuoluo_fl};
        // Parallel to categories: the button at position i must send the label at the same
        // position.
        String[] classify = {"数字", "字母", "水果", "曼荼罗"};
        for (int i = 0; i < categories.length; i++) {
            Intent started = tap(a, categories[i]);
            assertEquals(OffLineTypeActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(classify[i], started.getStringExtra("classify"));
        }
        assertEquals(DrawActivity.class.getName(), tap(a, R.id.huihua_Fl).getComponent().getClassName());
        assertEquals(WaterMarkActivity.class.getName(), tap(a, R.id.shuiyin_fl).getComponent().getClassName());
        assertEquals(PictureSketchActivity.class.getName(), tap(a, R.id.zhapian_huihua).getComponent().getClassName());
    }

    @Test
    public void hubComesBackAfterRecreation() {
        // setup then recreate runs the whole teardown and rebuild before any click.
        DrawToolActivity a = Robolectric.buildActivity(DrawToolActivity.class).setup().recreate().get();
        assertEquals(DrawActivity.class.getName(), tap(a, R.id.huihua_Fl).getComponent().getClassName());
    }

    private static Intent tap(DrawToolActivity a, int id) {
        // performClick runs the listener at once, so the started intent is already recorded when
        // it is read.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }
}
