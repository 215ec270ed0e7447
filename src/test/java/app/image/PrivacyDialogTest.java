/*
 * Tests of the PrivacyDialog fragment that CyriRaMainActivity adds under the tag "privacy".
 * Agreeing keeps the activity running and is remembered, so a fresh activity shows no dialog.
 * Refusing finishes the activity. The second clickable span in the content text opens
 * PolicyToolsActivity on a bundled asset page whose back icon closes it.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrobex.pic_toolslibrary.CyriRaMainActivity;
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * Returns null when no fragment carries the tag, which the first test uses as proof that
     * agreement was stored.
     */
    private PrivacyDialog shown(CyriRaMainActivity a) {
        // Fragment transactions are committed on the main looper, so without idling
        // findFragmentByTag could miss a dialog that has already been requested.
        ShadowLooper.idleMainLooper();
        return (PrivacyDialog) a.getSupportFragmentManager().findFragmentByTag("privacy");
    }

    @Test
    public void agreeIsRememberedAcrossStarts() {
        CyriRaMainActivity a = Robolectric.setupActivity(CyriRaMainActivity.class);
        PrivacyDialog d = shown(a);
        assertEquals("温馨提示", d.binding.titleTv.getText().toString());
        d.binding.agreen.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        // A second activity in the same test shares the application's storage, so no dialog here
        // means the agreement persisted.
        assertNull(shown(Robolectric.setupActivity(CyriRaMainActivity.class)));
    }

    @Test
    public void refusingLeavesTheApp() {
        CyriRaMainActivity a = Robolectric.setupActivity(CyriRaMainActivity.class);
        shown(a).binding.notAgreen.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void policyLinkOpensTheAppsOwnPage() throws Exception {
        CyriRaMainActivity a = Robolectric.setupActivity(CyriRaMainActivity.class);
        TextView content = shown(a).binding.contentTv;
        // Spans come back in text order, so index 1 is the second link; clicking it only records
        // the Intent under Robolectric.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);
        Intent started = shadowOf(a).getNextStartedActivity();
        // The policy screen is built from the recorded Intent so it receives the same extras the
        // span put on it.
        ActivityController<PolicyToolsActivity> page = Robolectric.buildActivity(PolicyToolsActivity.class, started).setup();
        WebView web = page.get().findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // Stripping the asset URL prefix leaves the asset path, for example "privacy_policy.html",
        // which is opened to check that the page holds the heading text.
        try (InputStream in = a.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("隐私政策"));
        }
        page.get().findViewById(R.id.backIv).performClick();
        assertTrue(page.get().isFinishing());
    }
}
