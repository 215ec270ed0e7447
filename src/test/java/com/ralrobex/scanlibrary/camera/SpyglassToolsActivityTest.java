/*
 * Tests SpyglassToolsActivity, which shows a consent dialog on launch, then requests permissions,
 * then runs a camera. consent() performs the dialog choice and the permission answer in one step.
 * The tests check tap-to-focus, flash, zoom, sending a capture to recognition and the album link.
 * They also check what is remembered for the next launch after a cancelled consent or a denied
 * permission.
 */
package com.ralrobex.scanlibrary.camera;

import static com.ralrobex.scanlibrary.camera.CameraTestSupport.lens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpyglassToolsActivityTest {
    /**
     * agree picks the dialog button. grant chooses 0 (granted) or -1 (denied) for all three
     * results, and it only matters when agree is true, because after a cancel no request is read
     * or answered.
     */
    private SpyglassToolsActivity consent(boolean agree, boolean grant) {
        SpyglassToolsActivity a = Robolectric.buildActivity(SpyglassToolsActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(agree ? R.id.protocol_agree : R.id.protocol_cancel).performClick();
        ShadowLooper.idleMainLooper();
        if (agree) {
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (grant) CameraTestSupport.grant(a);
            int g = grant ? 0 : -1;
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{g, g, g});
            ShadowLooper.idleMainLooper();
        }
        return a;
    }

    @Test
    public void agreedConsentStartsTheCameraThatFocusesZoomsFlashesSavesAndOpensTheAlbum() throws Exception {
        lens("red.png");
        SpyglassToolsActivity a = consent(true, true);
        assertTrue(a.getHasGetPermission());
        View finder = a.findViewById(R.id.viewFinder);
        // A down followed by an up at (60, 60) in the viewfinder forms a tap, after which the
        // focus view must be visible.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            finder.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 60, 60, 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.findViewById(R.id.focus_view).getVisibility());

        a.findViewById(R.id.flash_switch_button).performClick();   // off -> on
        ShadowLooper.idleMainLooper();
        assertEquals(1, a.getImageCapture().getFlashMode());
        ((SeekBar) a.findViewById(R.id.linear_zoom)).setProgress(100);
        int[] answers = {0};
        // Counts answers posted to the view model's word LiveData. observeForever needs no
        // lifecycle owner.
        a.getViewModel().getWordLiveData().observeForever(answer -> answers[0]++);
        a.findViewById(R.id.camera_capture_button).performClick();
        // Polls up to 250 times at 20 ms until an answer arrives. The looper is idled each round
        // so that results posted from the background are delivered.
        for (int i = 0; i < 250 && answers[0] == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        File[] photos = new File(PathUtils.getExternalAppPicturesPath()).listFiles();
        assertEquals(1, photos.length);
        assertEquals(30, BitmapFactory.decodeFile(photos[0].getPath()).getWidth());   // 8x
        assertEquals(1, answers[0]);   // the photo went to recognition (no route code: the general classifier)

        a.findViewById(R.id.photo_view_button).performClick();
        assertEquals(NewAlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(SpyglassToolsActivity.class).setup();   // granted before: no consent again
        // A new showing dialog would become the latest, so a latest dialog that is not showing
        // means no consent was asked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedConsentClosesAndAsksAgainNextTime() {
        SpyglassToolsActivity a = consent(false, false);
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // A cancelled consent leaves nothing remembered, so the next launch shows the dialog
        // again.
        Robolectric.buildActivity(SpyglassToolsActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deniedPermissionsAreRememberedAndCloseTheScreenAtOnce() {
        assertTrue(consent(true, false).isFinishing());
        SpyglassToolsActivity again = Robolectric.buildActivity(SpyglassToolsActivity.class).create().get();   // finish() in onCreate: Android skips onResume
        // The remembered denial gives a different toast from the one for a cancelled consent.
        assertEquals("用户拒绝权限申请，请到设置里打开相关权限", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
