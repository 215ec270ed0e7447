/*
 * Confirms the LED background colour: keeps it as "#AARRGGBB" text and shows it on its card.
 */
package app.listeners

import android.content.DialogInterface
import com.base.toolslibrary.activity.LedActivity
import text.ColorText

class BackgroundColorHandler(val activity: LedActivity) : colorpicker.ColorCallback {
    override fun onColorSelected(dialog: DialogInterface, color: Int, allColors: Array<Int>) {
        activity.backgroundColorHex = ColorText.build(color, StringBuilder().append("#"))
        activity.backgroundCard.setCardBackgroundColor(color)
    }
}
