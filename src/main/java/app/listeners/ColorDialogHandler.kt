/*
 * Adapts one target to three callbacks; each callback casts the target to its own type, so an
 * instance works only for the callback its target was built for, and a mismatch throws
 * ClassCastException.
 */
package app.listeners

import android.content.DialogInterface
// import camera.CapturedImage
import com.base.toolslibrary.activity.LedActivity
// import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import text.ColorText

class ColorDialogHandler(val target: Any) :
    colorpicker.ColorCallback
    // camera.ImageCaptureListener and events.ResultSink are not in this project, so these stay off:
    // camera.ImageCaptureListener.Listener,
    // events.ResultSink.Handler
    {

    override fun onColorSelected(dialog: DialogInterface, color: Int, allColors: Array<Int>) = (target as LedActivity).let { activity ->
        activity.textColorHex = ColorText.build(color, StringBuilder().append("#"))
        try { activity.previewCard.setCardBackgroundColor(color) } catch (e: Exception) { }
    }

    // the captured image itself is not used here
    // override fun onImageCaptured(image: CapturedImage) = (target as NewMtCameraMaginActivity).let { }

    // override fun invoke(sheet: Any) = (target as sheets.SelectionSheet.Option).let { option ->
    //     (sheet as sheets.SelectionSheet).attach(option)
    // }
}
