/*
 * Covers the screens around the LED editor: the text history, font and image pickers, the gallery
 * permission path and PlayActivity. pick takes the for-result intent the editor just started,
 * builds that activity from it, taps a row of its select_list, checks that it finishes and hands
 * its result code and intent back to the main activity, so the editor's result handling runs as in
 * the app. The play tests build PlayActivity from a hand-made intent and check its blink timing,
 * its locked layout and whether it starts PlayService.
 */
package app.fontsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.FontSelectActivity;
import com.base.toolslibrary.activity.led.ImgSelectActivity;
import com.base.toolslibrary.activity.led.PlayActivity;
import com.base.toolslibrary.activity.led.TextSelectActivity;
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.service.PlayService;
import beans.ColorItem;
import beans.PaidItem;
import start.StartApp;
import utils.ImageCacheUtil;
import utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LedScreensTest {

    /**
     * Same measure-and-layout step as LedEditorTest.tapItem, sized 480 by 800 for the picker's
     * select_list.
     */
    private void tapItem(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.select_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the screen the editor asked for and hands its result back. */
    private Activity pick(CyriRaMainActivity a, int position) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // The class comes from the intent's component name, so pick works for whichever picker the
        // editor opened.
        Activity picker = (Activity) Robolectric.buildActivity(classOf(started), started).setup().get();
        tapItem(picker, position);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the main activity, as a real finish
        // would.
        shadowOf(a).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void textFromHistoryGoesToTheMarquee() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = LedEditorTest.editor(a);
        // Two texts put two rows in history, "second" newest; picking row 1 therefore gives
        // "first".
        f.inputText.setText("first");
        f.inputText.setText("second");
        a.findViewById(R.id.btn_text_history).performClick();
        assertTrue(pick(a, 1) instanceof TextSelectActivity);
        assertEquals("first", f.marqueeView.getText());
        assertEquals("first", PreferenceUtils.getString(a, "TEXT_KEY", ""));
    }

    @Test
    public void fontPickerAndFirstInlineTap() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = LedEditorTest.editor(a);
        // the very first tap on the inline list opens the picker instead
        LedEditorTest.tapItem(f.fontList, 1);
        // The first inline tap leaves the font at 0 and opens FontSelectActivity instead; picking
        // row 2 there sets 2.
        assertEquals(0, f.currentFont);
        assertTrue(pick(a, 2) instanceof FontSelectActivity);
        assertEquals(2, f.currentFont);
        // Later inline taps apply at once and are saved, as getFont shows.
        LedEditorTest.tapItem(f.fontList, 1);
        assertEquals(1, f.currentFont);
        assertEquals(1, PreferenceUtils.getFont(a));
    }

    @Test
    public void presetAndGalleryBackgrounds() throws Exception {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = LedEditorTest.editor(a);
        a.findViewById(R.id.img_more).performClick();
        // Row 3 gives background type 2, index 2; row 0 is the gallery entry, so preset rows start
        // after it.
        assertTrue(pick(a, 3) instanceof ImgSelectActivity);
        assertEquals(2, f.currentBg.type);
        assertEquals(2, f.currentBg.index);

        File picture = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 30 by 20 PNG, so the width read back at the end can only come from this picture.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImgSelectActivity img = Robolectric.setupActivity(ImgSelectActivity.class);
        // Storage permissions are granted so that row 0 goes straight to the gallery.
        shadowOf(img.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapItem(img, 0);
        ShadowLooper.idleMainLooper();
        Intent gallery = shadowOf(img).getNextStartedActivityForResult().intent;
        assertEquals("image/*", gallery.getType());
        // After the gallery returns this file's uri, the screen finishes with it in its "uri"
        // extra and the picture is saved through ImageCacheUtil, whose read-back is 30 wide.
        shadowOf(img).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(img.isFinishing());
        Intent result = shadowOf(img).getResultIntent();
        assertEquals(Uri.fromFile(picture), result.getParcelableExtra("uri"));
        assertEquals(30, ImageCacheUtil.getBitmap(a).getWidth());
    }

    @Test
    public void refusedGalleryPermissionOpensTheAppDetailsSettings() {
        StartApp.platformPermissions(org.robolectric.RuntimeEnvironment.getApplication());
        // No storage permission is granted here, so tapping row 0 shows the permission dialog.
        ImgSelectActivity img = Robolectric.setupActivity(ImgSelectActivity.class);
        tapItem(img, 0);
        ShadowLooper.idleMainLooper();
        // Refusing must open this package's app-details settings page as a for-result start.
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(img).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + img.getPackageName(), settings.getDataString());
    }

    /**
     * Only record and blink vary; the rest is fixed: font 1, speed 4, size 0, shape 3, and
     * gradient 0's colours on a black background.
     */
    private Intent playIntent(boolean record, int blink) {
        return new Intent().putExtra("record", record).putExtra("text", "LED").putExtra("currentFont", 1)
                .putExtra("currentSpeed", 4).putExtra("currentTextSize", 0).putExtra("currentBlinkSpeed", blink)
                .putExtra("currentShapeBean", new PaidItem(3, 3, R.drawable.led_shape_3))
                .putExtra("currentTextColorBean", new ColorItem(1, 0, R.color.led_red, R.color.led_yellow, R.color.led_green))
                .putExtra("currentBgBean", new ColorItem(0, 0, R.color.led_black));
    }

    @Test
    public void playBlinksAndScrollsAtTheGivenSpeed() {
        PlayActivity p = Robolectric.buildActivity(PlayActivity.class, playIntent(false, 1).setClassName("com.whwq.qujuhuihuawu", PlayActivity.class.getName())).setup().get();
        assertEquals("LED", p.marqueeView.getText());
        // Blink speed 1 gives 800 ms visible and 200 ms hidden.
        assertEquals(800, p.visibleDuration);
        assertEquals(200, p.hiddenDuration);
        // 800 ms hides the marquee and 200 ms more shows it again: one full cycle.
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, p.marqueeView.getVisibility());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, p.marqueeView.getVisibility());
        assertTrue(p.layoutLocked);
        assertNotNull(p.findViewById(R.id.play_cover).getBackground());
        // With record false, no service is started.
        assertFalse(shadowOf(p.getApplication()).getNextStartedService() != null);
    }

    @Test
    public void recordedPlayRunsPlayServiceUntilBack() {
        // record true starts PlayService during setup; back must stop it, show 录制已结束 and finish
        // the screen.
        PlayActivity p = Robolectric.buildActivity(PlayActivity.class, playIntent(true, 0)).setup().get();
        assertEquals(PlayService.class.getName(), shadowOf(p).getNextStartedService().getComponent().getClassName());
        p.onBackPressed();
        assertEquals(PlayService.class.getName(), shadowOf(p).getNextStoppedService().getComponent().getClassName());
        assertEquals("录制已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
    }
}
