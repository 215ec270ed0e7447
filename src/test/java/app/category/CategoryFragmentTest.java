/*
 * Opens the main activity on the tab behind secondButton, checks that it hosts CategoryFragment,
 * lays the window out at 480 by 800 and taps two points. One tap must start CategoryItems with
 * code 3, the other NewCameraMagnifygActivity with viewFromType 10. Taps go through the container
 * as raw down and up events, so they hit whatever the layout puts at those coordinates.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.Leenah.coloringbook.CategoryItems;
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Test
    public void launcherTabShowsTheCategoriesAndATileOpensItsPictures() {
        CyriRaMainActivity a = StartApp.launcher(R.id.secondButton);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        View root = a.getWindow().getDecorView();
        // Both tap coordinates below assume exactly this size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        // the second tile of the first row is 动物, which sends code 3
        Intent started = tap(a, 360, 400);
        assertEquals(CategoryItems.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("code", 0));
        // The second point, 240, 150, is expected to start the camera screen with viewFromType 10.
        started = tap(a, 240, 150);
        assertEquals(NewCameraMagnifygActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10, started.getIntExtra("viewFromType", 0));
    }

    private static Intent tap(CyriRaMainActivity a, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point, down time 0 and event time 10, make one click.
            a.findViewById(R.id.container).dispatchTouchEvent(MotionEvent.obtain(0, 10, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
        // Returns null if the tap started nothing, which the callers' getComponent would then hit.
        return shadowOf(a).getNextStartedActivity();
    }
}
