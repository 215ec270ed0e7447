/*
 * Robolectric tests drive PermissionGate's companion entry points against a real
 * CyriRaMainActivity and record each listener callback in a shared StringBuilder, so a test can
 * assert the exact order of outcomes. One test follows the agree path from the PermissionDialog
 * through the runtime permission request and its result. The other checks that cancelling reports
 * a denial, and that a later check reports a denial again without showing any dialog.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.ralrobex.pic_toolslibrary.CyriRaMainActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {
    /**
     * Each callback appends a token ending in ';', so two denials read "denied;denied;" and the
     * order of the calls stays visible.
     */
    private final StringBuilder answers = new StringBuilder();
    private final PermissionGate.Companion.PermissionListener listener = new PermissionGate.Companion.PermissionListener() {
        @Override public void onGranted() { answers.append("granted;"); }
        @Override public void onDenied() { answers.append("denied;"); }
    };

    @Test
    public void agreeAsksAndreportsTheGrant() {
        CyriRaMainActivity a = Robolectric.setupActivity(CyriRaMainActivity.class);
        PermissionGate.Companion.request(a, listener);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PermissionDialog && d.isShowing());
        // The dialog has to be gone after the agree click, and only then is the runtime permission
        // request looked up.
        d.findViewById(R.id.protocol_agree).performClick();
        assertFalse(d.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // WRITE_EXTERNAL_STORAGE is expected at index 1, so the request carries at least two
        // permissions, and the two-entry result array below matches them.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[1]);
        // The grant is applied to the shadow application first, so any permission check made while
        // the result is handled agrees with the PERMISSION_GRANTED codes passed in.
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Idling lets any callback posted from the result handler run before answers is read.
        ShadowLooper.idleMainLooper();
        assertEquals("granted;", answers.toString());
        assertTrue(PermissionGate.Companion.isFirst());
    }

    @Test
    public void cancelDeniesAndTheDialogIsNotShownAgain() {
        CyriRaMainActivity a = Robolectric.setupActivity(CyriRaMainActivity.class);
        PermissionGate.Companion.checkPermission(a, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        // Clearing Robolectric's record of the latest dialog means a null below proves that the
        // second check showed nothing.
        ShadowDialog.reset();
        PermissionGate.Companion.checkPermission(a, listener);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("denied;denied;", answers.toString());
    }
}
