/*
 * Tests two LED sign screens that share layout ids. The first picks colours on a ColorPickerView
 * inside an AlertDialog and checks that text and background colours are kept apart as eight-digit
 * ARGB hex strings. The second types a hex value into the dialog's edit field, checks the
 * preview's text colour, and toggles the options panel with b1 and b2.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.LedActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import picker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class LedColorsTest {

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when none matches; a missing picker then surfaces as a NullPointerException in pick.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Picks the colour on the shown dialog's wheel and confirms it. */
    private void pick(int color) {
        // A click must already have opened the dialog, because this takes whichever dialog was
        // shown last.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), ColorPickerView.class).select(color);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the positive button before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textAndBackgroundColoursAreConfirmedAndBackCloses() {
        LedActivity a = Robolectric.setupActivity(LedActivity.class);
        a.findViewById(R.id.led_text_color).performClick();
        pick(Color.RED);
        // Alpha is kept in the hex: Color.RED is 0xFFFF0000, so the text reads "#FFFF0000".
        assertEquals("#FFFF0000", a.getTextColorHex());
        assertEquals(Color.RED, a.getPreviewCard().getCardBackgroundColor().getDefaultColor());

        a.findViewById(R.id.led_bg_color).performClick();
        // Half-transparent blue keeps its 0x80 alpha, and the unchanged text colour on the next
        // check shows the two choices do not overwrite each other.
        pick(0x800000FF);
        assertEquals("#800000FF", a.getBackgroundColorHex());
        assertEquals("#FFFF0000", a.getTextColorHex());

        a.findViewById(R.id.led_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void signTextColourFromTheColourEditAndOptionsToggle() {
        com.ralrobex.smalltoolslibrary.LedActivity a = Robolectric.setupActivity(com.ralrobex.smalltoolslibrary.LedActivity.class);
        ((EditText) a.findViewById(R.id.led_input)).setText("Hi");
        // The preview follows the input text as it is typed, with no button press.
        assertEquals("Hi", a.preview.getText().toString());
        a.findViewById(R.id.led_text_color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.color_edit)).setText("#FF2196F3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("#FF2196F3", a.textColor);
        // The typed "#FF2196F3" becomes the int 0xFF2196F3 on the preview, with the alpha byte
        // included.
        assertEquals(0xFF2196F3, a.preview.getCurrentTextColor());

        // b1 hides the options layout and b2 shows it again.
        a.findViewById(R.id.b1).performClick();
        assertEquals(View.GONE, a.binding.optionsLayout.getVisibility());
        a.findViewById(R.id.b2).performClick();
        assertEquals(View.VISIBLE, a.binding.optionsLayout.getVisibility());
    }
}
