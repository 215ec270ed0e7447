/*
 * Drives CardScanActivity under Robolectric through its consent flow. A tap on the scan button
 * shows a consent dialog. Agreeing leads to a permission request, and answering it as granted
 * starts NewCameraMagnifygActivity. Refusing shows a toast and finishes the screen. The first test
 * also checks that once consent has been given, a second tap skips the dialog and opens the camera
 * directly.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardScanActivityTest {
    @Test
    public void consentThenPermissionsOpenTheBankCardCamera() {
        CardScanActivity a = Robolectric.buildActivity(CardScanActivity.class).setup().get();
        a.findViewById(R.id.card_scan_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        // Reads back the request made by the agree button, so the result below answers it with the
        // same request code and permission list.
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        CameraTestSupport.grant(a);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        // Runs the work posted to the main looper, so the camera start is recorded before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(NewCameraMagnifygActivity.class.getName(), camera.getComponent().getClassName());
        // The camera must be opened in mode 19. The 0 is only the fallback for a missing extra, so
        // a missing extra fails the check.
        assertEquals(19, camera.getIntExtra("viewFromType", 0));
        a.findViewById(R.id.card_scan_button).performClick();   // agreed: straight to the camera
        assertEquals(NewCameraMagnifygActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedConsentClosesTheScreen() {
        CardScanActivity a = Robolectric.buildActivity(CardScanActivity.class).setup().get();
        a.findViewById(R.id.card_scan_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
