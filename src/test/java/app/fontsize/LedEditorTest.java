/*
 * Tests the LED editor, ToolsMainFragment, shown in the main activity's container after tapping
 * thirdButton. The tests drive it through its views and public fields, then check the history
 * table through TextHistoryUtil, saved preferences and the extras of the PlayActivity intent. One
 * test changes text, colours, scroll mode and blink speed, reopens the tab and compares a new
 * fragment's fields, since each fresh editor reads every choice back. editor and tapItem are
 * shared with LedScreensTest.
 */
package app.fontsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.led.PlayActivity;
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import beans.ColorItem;
import beans.PaidItem;
import entities.TextHistoryEntity;
import start.StartApp;
import utils.PreferenceUtils;
import utils.TextHistoryUtil;

@RunWith(RobolectricTestRunner.class)
public class LedEditorTest {

    static ToolsMainFragment editor(CyriRaMainActivity a) {
        return (ToolsMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void tapItem(RecyclerView list, int position) {
        // Measure and layout bind the list's items, so the holder at that position exists; an
        // unbound position gives null and the click would throw.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void choicesAreSavedAndRestoredAndTextGoesToHistory() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = editor(a);
        assertEquals("欢迎使用LED字幕", f.marqueeView.getText());

        EditText input = a.findViewById(R.id.input_tv);
        input.setText("Hello LED");
        a.findViewById(R.id.btn_ok).performClick();
        // getAll sorts newest first, so row 0 is the text just confirmed.
        List<TextHistoryEntity> history = TextHistoryUtil.getAll();
        assertEquals("Hello LED", history.get(0).text);
        assertEquals("Hello LED", f.marqueeView.getText());

        // Gradient row 2 comes back as text colour type 1, index 2, and background row 3 as type
        // 0, index 3.
        tapItem(f.textGradientList, 2);
        tapItem(f.bgColorList, 3);
        a.findViewById(R.id.play_right_btn).performClick();
        // Blink progress 2 comes back below as 400 ms visible and 100 ms hidden; in LedScreensTest
        // blink speed 1 gives 800 and 200.
        f.blinkSeekBar.setProgress(2);

        // a new editor reads every choice back
        a.findViewById(R.id.thirdButton).performClick();
        // Lets the fragment change from the tab click finish, so editor(a) returns the new
        // fragment.
        ShadowLooper.idleMainLooper();
        ToolsMainFragment g = editor(a);
        assertEquals("Hello LED", g.marqueeView.getText());
        assertEquals(1, g.currentTextColor.type);
        assertEquals(2, g.currentTextColor.index);
        assertEquals(0, g.currentBg.type);
        assertEquals(3, g.currentBg.index);
        assertEquals(1, g.scrollType);
        assertEquals(400, g.visibleDuration);
        assertEquals(100, g.hiddenDuration);
    }

    @Test
    public void emptyTextIsNotSaved() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = editor(a);
        ((EditText) a.findViewById(R.id.input_tv)).setText("");
        a.findViewById(R.id.btn_ok).performClick();
        // Empty input adds no history row and leaves the marquee on its welcome text.
        assertTrue(TextHistoryUtil.getAll().isEmpty());
        assertEquals("欢迎使用LED字幕", f.marqueeView.getText());
    }

    @Test
    public void historyKeepsTheNewest99() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = editor(a);
        EditText input = a.findViewById(R.id.input_tv);
        // 101 texts are typed with no btn_ok press; history still fills, and the newest-first list
        // must hold 99 rows headed by t100.
        for (int i = 0; i < 101; i++) {
            f.inputText.getText().clear();
            f.inputText.getText().append("t" + i);
        }
        List<TextHistoryEntity> all = TextHistoryUtil.getAll();
        assertEquals(99, all.size());
        assertEquals("t100", all.get(0).text);
    }

    @Test
    public void lockedShapeShowsPaidDialogAndIsNotPlayed() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = editor(a);
        // Shape 4 is in the default locked list: tapping it shows the paid dialog yet still sets
        // currentShape to 4.
        tapItem(f.shapeList, 4);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, f.currentShape.id);

        a.findViewById(R.id.play_btn).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries shape 0 instead of the locked 4, record false and text colour
        // index 5.
        assertEquals(0, ((PaidItem) play.getParcelableExtra("currentShapeBean")).id);
        assertFalse(play.getBooleanExtra("record", true));
        assertEquals(5, ((ColorItem) play.getParcelableExtra("currentTextColorBean")).index);
    }

    @Test
    public void freeShapeIsPlayedWithoutDialog() {
        CyriRaMainActivity a = StartApp.launcher(R.id.thirdButton);
        ToolsMainFragment f = editor(a);
        // Shape 3 is outside the default locked list, so no dialog shows, the play intent keeps 3
        // and SHAPE_KEY is saved as 3.
        tapItem(f.shapeList, 3);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        a.findViewById(R.id.input_confirm).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(3, ((PaidItem) play.getParcelableExtra("currentShapeBean")).id);
        assertEquals(3, PreferenceUtils.getInt(a, "SHAPE_KEY", 0));
    }
}
