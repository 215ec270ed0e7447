/*
 * Runs a scan round trip between the main screen and the capture screen. scanAndReturn marks the
 * privacy prompt as agreed, taps scan, and builds the capture activity from the intent the main
 * screen started for a result. It then either shows the scanner a freshly encoded QR code or
 * presses back. The scanner's result code and intent are handed back to the main screen and the
 * looper is idled so the result is handled. The tests check that decoded text appears in a dialog
 * and is copied by its positive button, and that a cancel shows no dialog.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util.QrCodeEncoder;
import start.CameraFeed;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    private CyriRaMainActivity scanAndReturn(String content) throws Exception {
        // commit writes synchronously, so the flag is stored before the main activity is created
        // and reads it.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("com.whwq.qujuhuihuawu", 0).edit()
                .putBoolean("privacy_agreed", true).commit(); // the first start's privacy dialog was agreed to
        CyriRaMainActivity main = Robolectric.setupActivity(CyriRaMainActivity.class);
        main.findViewById(R.id.scanButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The capture activity is built from the exact intent the main screen started, so any
        // extras that intent carries reach the scanner.
        Activity scanner = Robolectric.buildActivity(CaptureScanActivity.class, started.intent).setup().get();
        if (content != null) {
            File png = File.createTempFile("code", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // Encoded at 300x300 in black on white, then written as a PNG and passed to
                // CameraFeed.show.
                QrCodeEncoder.createBitmap(content, 300, 300, "#000000", "#FFFFFF", null)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            CameraFeed.show(scanner, png);
        } else {
            scanner.onBackPressed();
        }
        // Either path must finish the scanner before its result is read.
        assertTrue(scanner.isFinishing());
        // Robolectric does not deliver activity results on its own. receiveResult passes the
        // scanner's code and data to the main screen, and the idle that follows runs whatever that
        // handling posted.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void scannedCodeIsShownAndCopied() throws Exception {
        // One URL with Chinese characters in its path and one plain string, each through a fresh
        // main screen.
        for (String content : new String[]{"https://example.org/二维码", "hello 123"}) {
            CyriRaMainActivity main = scanAndReturn(content);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(content, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The positive button must both dismiss the dialog and put the text on the clipboard.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
            ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(content, cm.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void cancelledScanShowsNothing() throws Exception {
        scanAndReturn(null);
        // getLatestDialog is null only if no dialog was shown during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
