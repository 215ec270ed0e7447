/*
 * Checks that lifting a finger from the interval slider starts a torch strobe. The interval must
 * equal the slider's progress. On the paused main looper, the torch must switch on exactly one
 * interval after release and off again one interval later.
 */
package com.base.toolslibrary.activity.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLooper;

import ui.RangeSliderView;

@RunWith(RobolectricTestRunner.class)
public class FlashLightActivityTest {
    @Test
    public void releasingTheSliderStrobesTheTorchAtItsInterval() {
        FlashLightActivity a = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        CameraManager cm = (CameraManager) a.getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager camera = shadowOf(cm);
        // Camera "0" is registered with the shadow CameraManager so torch calls have a target
        // whose mode can be read back.
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        RangeSliderView slider = a.findViewById(R.id.range_slider);
        // The slider is laid out 1000 px wide so the touch at x=100, y=20 falls on it.
        slider.layout(0, 0, 1000, 40);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, 20, 0));
        }
        assertEquals(slider.getProgress(), a.flickerIntervalMillis);
        // One millisecond short of the interval the torch is still off; the final millisecond
        // brings the first toggle, so the strobe waits a full interval before lighting.
        ShadowLooper.idleMainLooper(a.flickerIntervalMillis - 1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(a.torchOn);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(camera.getTorchMode("0"));
        // A further full interval must switch it off again.
        ShadowLooper.idleMainLooper(a.flickerIntervalMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(camera.getTorchMode("0"));
    }
}
