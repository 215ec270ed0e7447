/*
 * Confirms the LED sign's text colour: stores it as "#AARRGGBB" and shows it.
 */
package callbacks;

import android.content.DialogInterface;

import com.ralrobex.smalltoolslibrary.LedActivity;

import colorpicker.ColorCallback;
import text.ColorText;

public final class LedTextColorConfirm implements ColorCallback {
    public final LedActivity activity;

    public LedTextColorConfirm(LedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
        activity.textColor = ColorText.build(color, new StringBuilder().append("#"));
        activity.applyTextColor();
    }
}
