/*
 * Tests QRCodeActivity. A PermissionDialog guards the first generation. Generating shows a preview
 * dialog whose bitmap is decoded back with zxing. Saving writes a PNG and reports its folder in
 * the window. A toggle decides whether a picked logo goes to the generator. The helpers decode a
 * QR bitmap, look for text in the window, and run queued main-looper work.
 */
package com.ralrobex.smalltoolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import app.image.PermissionDialog;
import handlers.QrColorCallback;
import start.MediaScanner;
import tools.FileUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class QRCodeActivityTest {

    /**
     * Copies the bitmap's ARGB pixels into an RGBLuminanceSource, binarises them with
     * HybridBinarizer and returns the text QRCodeReader finds. A bitmap with no readable code
     * makes decode throw, which fails the test.
     */
    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private static boolean shows(QRCodeActivity a, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // Returns true if any view in the activity's window shows the text.
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyContentAsksPermissionOnceThenShowsTheError() {
        QRCodeActivity a = Robolectric.setupActivity(QRCodeActivity.class);
        a.binding.generateButton.performClick();
        // With no stored flag, the first tap shows the PermissionDialog instead of generating.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof PermissionDialog);
        gate.findViewById(R.id.protocol_agree).performClick();
        idle();
        // After agreeing, the empty content produces the error on the input layout.
        assertEquals("请输入二维码内容", a.binding.contentInputLayout.getError().toString());
        a.binding.generateButton.performClick();
        // A second tap opens no new dialog, since the latest one is still the gate.
        assertSame(gate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void generatesPreviewAndSavesThePng() throws Exception {
        QRCodeActivity a = Robolectric.setupActivity(QRCodeActivity.class);
        // Storing isFirstWritePremiss as true in the package-named preferences lets the generate
        // tap go straight to the preview.
        a.getSharedPreferences(a.getPackageName(), 0).edit().putBoolean("isFirstWritePremiss", true).commit();
        // The colour callback turns 0xFF1565C0 into the string #FF1565C0 held in foregroundColor.
        new QrColorCallback(a).onColorPicked(null, 0xFF1565C0, null);
        assertEquals("#FF1565C0", a.foregroundColor);
        // The first content only checks the preview and then breaks out of the loop. The https
        // content also goes on to save.
        for (String content : new String[]{"hello 123", "https://example.org/二维码"}) {
            a.binding.contentInput.setText(content);
            a.binding.generateButton.performClick();
            Dialog preview = ShadowDialog.getLatestDialog();
            Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageView)).getDrawable()).getBitmap();
            assertEquals(content, decode(shown));
            int d = 0;
            while (shown.getPixel(d, d) == 0xFFFFFFFF) d++;
            assertEquals(0xFF1565C0, shown.getPixel(d, d));
            if (!content.startsWith("https")) break;
            // button2 saves and must close the preview.
            preview.findViewById(R.id.button2).performClick();
            assertFalse(preview.isShowing());
            String message = "保存成功" + FileUtils.getRootPath() + "/tools/工具箱/二维码生成/";
            // Waits up to 200 times at 20 ms for the success text, which names the save folder, to
            // appear.
            for (int i = 0; i < 200 && !shows(a, message); i++) {
                Thread.sleep(20);
                idle();
            }
            assertTrue(shows(a, message));
            File[] saved = new File(FileUtils.getRootPath() + "/tools/工具箱/二维码生成/").listFiles();
            // Exactly one file exists, because only the https content reaches the save.
            assertEquals(1, saved.length);
            String path = saved[0].getPath();
            // The PNG read back from disk must decode to the same content as the preview.
            try (InputStream in = new FileInputStream(path)) {
                assertEquals(content, decode(BitmapFactory.decodeStream(in)));
            }
        }
    }

    @Test
    public void logoToggleDecidesTheGeneratorsLogo() {
        QRCodeActivity a = Robolectric.setupActivity(QRCodeActivity.class);
        a.pickedLogo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Checking b2 makes getLogoBitmap return the picked bitmap itself and shows the logo
        // layout (0 is VISIBLE). Checking b1 makes it return null.
        a.binding.logoToggle.check(R.id.b2);
        assertSame(a.pickedLogo, a.getLogoBitmap());
        assertEquals(0, a.binding.logoLayout.getVisibility());
        a.binding.logoToggle.check(R.id.b1);
        assertNull(a.getLogoBitmap());
    }
}
