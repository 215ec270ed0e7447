/*
 * Checks NewMtCameraMaginActivity after its three permissions are granted. It takes two pictures
 * through CameraTestSupport.lens, changing brightness, flash, lens and zoom in between, then
 * inspects both saved files. A second test checks that a refusal finishes the screen and that the
 * next launch finishes at once with the refusal toast.
 */
package com.ralrobex.scanlibrary.camera;

import static com.ralrobex.scanlibrary.camera.CameraTestSupport.lens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewMtCameraMaginActivityTest {
    @Test
    public void capturesTwoPicturesWithBrightnessZoomSwitchAndFlash() {
        NewMtCameraMaginActivity a = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        CameraTestSupport.grant(a);
        // Companion.getPermissions() supplies the permission array, and a zero-filled int[3]
        // grants each entry.
        a.onRequestPermissionsResult(10, NewMtCameraMaginActivity.Companion.getPermissions(), new int[3]);
        ShadowLooper.idleMainLooper();

        ((SeekBar) a.findViewById(R.id.light_zoom)).setProgress(255);
        // Brightness progress 255 must set the window's screenBrightness to 1.0.
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0.001);
        lens("red.png");
        a.findViewById(R.id.camera_capture_button).performClick();
        ShadowLooper.idleMainLooper();
        // After one idle of the main looper, the loading dialog must already be hidden and the
        // saved toast shown.
        assertFalse(a.getLoadingDialog().isShowing());
        assertEquals("照片已保存", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.flash_switch_button).performClick();   // off -> on, camera restarted
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the next photo gets another name
        // Flash mode 1 must be visible both on the activity and on the ImageCapture in use after
        // the restart.
        assertEquals(1, a.getFlashMode());
        assertEquals(1, a.getImageCapture().getFlashMode());
        a.findViewById(R.id.camera_switch_button).performClick();   // front lens: the picture mirrored
        ShadowLooper.idleMainLooper();
        ((SeekBar) a.findViewById(R.id.linear_zoom)).setProgress(100);
        lens("blue.png");
        a.findViewById(R.id.camera_capture_button).performClick();
        ShadowLooper.idleMainLooper();

        File[] photos = new File(PathUtils.getExternalAppPicturesPath()).listFiles();
        // Sorting the files by path puts the first capture first. This relies on the second photo
        // getting a later name, which the one-second idle above provides.
        Arrays.sort(photos);
        assertEquals(2, photos.length);
        Bitmap first = BitmapFactory.decodeFile(photos[0].getPath());
        Bitmap second = BitmapFactory.decodeFile(photos[1].getPath());
        // The first photo has no zoom, so it keeps the full 240-pixel width of the lens picture.
        assertEquals(240, first.getWidth());
        assertEquals(30, second.getWidth());   // 8x: the middle of the card with the text lines
        assertTrue((second.getPixel(15, 10) >> 16 & 0xFF) > 0xD0);   // white card, not the blue ground
    }

    @Test
    public void refusedPermissionsCloseTheScreenAndAreRemembered() {
        NewMtCameraMaginActivity a = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        // -1 is PERMISSION_DENIED for each of the three permissions.
        a.onRequestPermissionsResult(10, NewMtCameraMaginActivity.Companion.getPermissions(), new int[]{-1, -1, -1});
        assertTrue(a.isFinishing());
        // A fresh instance, with no request answered, still shows the toast and finishes. So the
        // refusal outlives the first activity.
        NewMtCameraMaginActivity again = Robolectric.buildActivity(NewMtCameraMaginActivity.class).setup().get();
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
