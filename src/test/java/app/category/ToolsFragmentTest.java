/*
 * Tests the tab behind mainButton, which must host ToolsFragment drawn with Compose. Tiles are
 * found by label through StartApp.composeTap; after each tap the main looper is idled and the next
 * started activity is compared with the expected class. The close test walks the Compose semantics
 * tree to the first node with a click action and runs that action directly.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.ralrobex.pic_toolslibrary.CaptureScanActivity;
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private CyriRaMainActivity toolsTab() {
        CyriRaMainActivity a = StartApp.launcher(R.id.mainButton);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ToolsFragment);
        return a;
    }

    @Test
    public void qrScanTileOpensTheScannerOnceTheCameraIsAllowed() {
        CyriRaMainActivity a = toolsTab();
        // The tap is tested with the camera permission already granted, as the test's name
        // requires; the scanner must come as a for-result start with request code 0x0000c0de.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(StartApp.composeTap(a.findViewById(R.id.container), "二维码扫描"));
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureScanActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0x0000c0de, started.requestCode);
    }

    @Test
    public void tilesOpenTheirTools() {
        CyriRaMainActivity a = toolsTab();
        String[][] tiles = {{"指南针", "com.base.toolslibrary.activity.CompassActivity"},
                {"汇率换算", "com.base.toolslibrary.activity.HuiLvConversionActivity"},
                {"二维码生成", "com.ralrobex.smalltoolslibrary.QRCodeActivity"},
                {"望远镜", "com.ralrobex.scanlibrary.camera.SpyglassToolsActivity"},
                {"文字识别", "com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity"},
                {"黑白上色", "com.ralrobex.pic_toolslibrary.PictureGreyActivity"}};
        // getNextStartedActivity takes each started intent off the queue, so tiles are checked one
        // by one in order; the label is the assert message, naming the failing tile.
        for (String[] tile : tiles) {
            assertTrue(tile[0], StartApp.composeTap(a.findViewById(R.id.container), tile[0]));
            ShadowLooper.idleMainLooper();
            assertEquals(tile[0], tile[1], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void closeIconFinishesTheHost() {
        CyriRaMainActivity a = toolsTab();
        // The first clickable node in depth-first order is taken as the close icon, so a clickable
        // placed before it in the tree changes what this test clicks.
        SemanticsNode close = firstClickable(root(a.findViewById(R.id.container)).getSemanticsOwner().getUnmergedRootSemanticsNode());
        ((kotlin.jvm.functions.Function0<?>) close.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        assertTrue(a.isFinishing());
    }

    /**
     * Follows first children only down to the Compose root view, so that root must lie on the
     * first-child chain.
     */
    private ViewRootForTest root(View v) {
        while (!(v instanceof ViewRootForTest)) v = ((android.view.ViewGroup) v).getChildAt(0);
        return (ViewRootForTest) v;
    }

    private SemanticsNode firstClickable(SemanticsNode n) {
        // Depth-first, parent before children; null when no node in the subtree has an onClick
        // action.
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode f = firstClickable(c);
            if (f != null) return f;
        }
        return null;
    }
}
