/*
 * Opens a color picker for the watermark text, seeded with the activity's position field as the
 * initial color. Confirming hands the choice to WaterMarkColorSelectListener, which rerenders the
 * preview, and cancelling goes to WaterMarkDialogClickListener.
 */
package cyrira.ui

import android.view.View
import colorpicker.ColorDialogBuilder
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import com.whwq.qujuhuihuawu.R

/**选择水印字体颜色的点击监听*/
class WaterMarkColorClickListener(val activity:WaterMarkActivity): View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = ColorDialogBuilder(v.context)
        dialog.builder.setTitle(activity.getString(R.string.shuiying_color))
        dialog.initialColor(activity.position)
        dialog.wheelType(1)
        dialog.colorPickerView.setDensity(12)
        dialog.colorPickerView.colorListeners.add(WaterMarkIndexListener.INSTANCE)
        dialog.setPositiveButton(
            activity.getString(R.string.ok_txt),
            WaterMarkColorSelectListener(activity)
        )
        dialog.builder.setNegativeButton(activity.getString(R.string.cancel_txt),
            WaterMarkDialogClickListener.INSTANCE
        )
        // The alpha slider is hidden, and watermark opacity is taken from the activity's alpha
        // seek bar when the preview is rendered.
        dialog.colorEditEnabled=true
        dialog.alphaSliderEnabled=false
        dialog.colorPickerView.setColorEditTextColor(activity.resources.getColor(R.color.editTextColor))
        dialog.build().show()
    }
}
