/*
 * Tests the settings screens. Each entry in SettSetActivity starts its own screen. The privacy
 * screen loads a bundled HTML page into its WebView. The about screen shows the version and, after
 * ten taps on its title, copies the ANDROID_ID to the clipboard with a toast. tap() clicks a view
 * and returns the intent that the click started.
 */
package com.valbelix.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.fontsize.FontSizeActivity;

import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettSetActivityTest {
    private Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click starts nothing, so callers that read getComponent() would
        // then throw.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsListReachesItsScreens() {
        SettSetActivity list = Robolectric.setupActivity(SettSetActivity.class);
        Intent page = tap(list, R.id.settingPrivacy);
        // The policy screen is built from the list's own intent, so it receives whatever extras
        // the list put there.
        PolicyToolsSetActivity policy = Robolectric.buildActivity(PolicyToolsSetActivity.class, page).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((android.webkit.WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        // The back icon of each detail screen must finish that screen.
        policy.findViewById(R.id.backIv).performClick();
        assertTrue(policy.isFinishing());
        assertEquals(FeedBackSettingActivity.class.getName(), tap(list, R.id.settingFeedback).getComponent().getClassName());
        assertEquals(FontSizeActivity.class.getName(), tap(list, R.id.settingFontSize).getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndTenTapsCopyTheDeviceId() {
        // ANDROID_ID is set to d4e5 in the secure settings before the about screen reads it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "d4e5");
        SettSetActivity list = Robolectric.setupActivity(SettSetActivity.class);
        AboutToolSetActivity about = Robolectric.buildActivity(AboutToolSetActivity.class, tap(list, R.id.settingAbout)).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
        View title = about.findViewById(R.id.include_title);
        // Ten clicks on the title must yield both the toast and a clipboard entry carrying the id.
        for (int i = 0; i < 10; i++) title.performClick();
        assertEquals("已复制到粘贴板：d4e5", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("d4e5", cm.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.backIv).performClick();
        assertTrue(about.isFinishing());
    }
}
