/*
 * Applies a confirmed color pick by storing it in the activity's position field, tinting the color
 * card and rebuilding the preview. Empty input flags the text field and shows the unmarked bitmap.
 * Otherwise it builds WaterMarkParams from the text, color and three seek bars, stores them on the
 * activity and shows a fresh render. The steps mirror WaterMarkTypeCheckListener, so both must
 * change together to keep previews consistent.
 */
package cyrira.ui

import android.content.DialogInterface
import android.text.TextUtils
import colorpicker.ColorCallback
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import com.whwq.qujuhuihuawu.R
import mark.WaterMarkLayer
import mark.WaterMarkParams
import render.WaterMarkRenderer

class WaterMarkColorSelectListener(val activity:WaterMarkActivity): ColorCallback {
    override fun onColorSelected(dialog: DialogInterface, selectedColor: Int, allColors: Array<Int>) {
        activity.position = selectedColor
        activity.binding!!.colorCard.setCardBackgroundColor(selectedColor)
        if (TextUtils.isEmpty(
                activity.binding!!.watermarkInput.text.toString()
            )
        ) {
            activity.binding!!.watermarkInputLayout.error = activity.getString(R.string.please_input_shuiying)
            activity.binding!!.watermarkInputLayout.isErrorEnabled = true
            activity.binding!!.previewImage.setImageBitmap(
                activity.watermarkBitmap
            )
        } else {
            // Line mode appends trailing newlines: b1 adds none, b2 one and b3 two, so input "Hi"
            // under b3 becomes "Hi\n\n". If no button is checked, the previous watermarkText is
            // kept.
            when (activity.binding!!.lineModeGroup.checkedButtonId) {
                R.id.b1 -> {
                    activity.watermarkText =
                        activity.binding!!.watermarkInput.text.toString()
                }
                R.id.b2 -> {
                    activity.watermarkText = activity.binding!!.watermarkInput.text.toString() + "\n"
                }
                R.id.b3 -> {
                    activity.watermarkText = activity.binding!!.watermarkInput.text.toString() + "\n" + "\n"
                }
            }

            //有数据时，按当前的颜色和进度条设置生成水印参数，并重新渲染预览图
            val params = WaterMarkParams(activity.watermarkText)
            params.position = activity.position
            params.alpha = activity.binding!!.alphaSeekBar.progress
            params.textSize.value = activity.binding!!.textSizeSeekBar.progress.toDouble()
            params.angle = activity.binding!!.angleSeekBar.progress
            activity.watermarkParams = params
            // Rendering starts from activity.watermarkBitmap, not the current preview image, and
            // passes empty layer and parameter lists alongside the single params object.
            val renderer = WaterMarkRenderer(
                activity,
                activity.watermarkBitmap, null, ArrayList<WaterMarkLayer>(),
                activity.watermarkParams!!, ArrayList<WaterMarkParams>(), true
            )
            activity.binding!!.previewImage.setImageBitmap(renderer.compositeBitmap)
        }
    }

}
