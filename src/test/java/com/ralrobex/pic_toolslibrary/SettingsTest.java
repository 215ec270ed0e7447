/*
 * Follows the settings screens outward from the main screen. open taps a button, checks that the
 * next started intent names the expected activity class, and builds that activity from the same
 * intent, so each screen runs its own creation path. The tests cover four things: the push switch
 * persisting into a freshly created settings screen, the two policy pages loading bundled asset
 * HTML, the about screen's version text and its ten-tap device-id copy, and the feedback form
 * moving to its second layout.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private <T extends Activity> T open(Activity from, int button, Class<T> expected) {
        from.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // start. The class-name check fails early if the button started a different screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    public void pushSwitchIsSavedAndReadBack() {
        CyriRaMainActivity main = Robolectric.setupActivity(CyriRaMainActivity.class);
        CyriRaSettingActivity settings = open(main, R.id.aboutButton, CyriRaSettingActivity.class);
        CompoundButton push = settings.findViewById(R.id.pushToggle);
        // The switch starts off, so one tap turns it on and the tap must report success in a
        // toast.
        assertFalse(push.isChecked());
        push.performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A second, newly created settings screen must read the saved state back as on.
        CyriRaSettingActivity again = Robolectric.setupActivity(CyriRaSettingActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.pushToggle)).isChecked());
        // The back view finishes the screen.
        again.findViewById(R.id.backIv).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void policyPagesAreTheAppsOwn() {
        CyriRaSettingActivity settings = Robolectric.setupActivity(CyriRaSettingActivity.class);
        // pages[i] pairs with buttons[i]: the first button must load the user agreement and the
        // second the privacy policy.
        String[] pages = {"user_agreement.html", "privacy_policy.html"};
        int[] buttons = {R.id.screenToolButton, R.id.policyButton};
        for (int i = 0; i < 2; i++) {
            PolicyToolsActivity page = open(settings, buttons[i], PolicyToolsActivity.class);
            // getLastLoadedUrl records the URL last passed to loadUrl on this WebView, here an
            // asset file URL.
            assertEquals("file:///android_asset/" + pages[i], shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void aboutShowsVersionAndTenTapsCopyTheDeviceId() {
        // The device id is put in secure settings before any screen starts, so the about screen
        // reads this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        CyriRaSettingActivity settings = Robolectric.setupActivity(CyriRaSettingActivity.class);
        AboutToolActivity about = open(settings, R.id.textEncodeButton, AboutToolActivity.class);
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
        View title = about.findViewById(R.id.include_title);
        // Nine taps on the title must show no toast at all.
        for (int i = 0; i < 9; i++) title.performClick();
        assertEquals(null, ShadowToast.getLatestToast());
        // The tenth tap copies the id to the clipboard and shows it in a toast.
        title.performClick();
        assertEquals("已复制到粘贴板：a1b2c3", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a1b2c3", cm.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.backIv).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackFormGoesToItsSecondStep() {
        CyriRaSettingActivity settings = Robolectric.setupActivity(CyriRaSettingActivity.class);
        PicFeedBackActivity feedback = open(settings, R.id.clipboardButton, PicFeedBackActivity.class);
        // The form is submitted without being filled in, and that alone must hide the first layout
        // and show the second.
        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals(View.GONE, feedback.findViewById(R.id.feed_back_layout_1).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feed_back_layout_2).getVisibility());
    }
}
