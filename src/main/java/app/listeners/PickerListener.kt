/*
 * Live selections in the LED colour dialogs: ignored, only confirm applies a colour.
 */
package app.listeners

import colorevents.IndexSelectListener

class PickerListener : IndexSelectListener {
    override fun onColorSelected(color: Int) {
    }

    companion object {
        @JvmField
        val instance = PickerListener()
    }
}
