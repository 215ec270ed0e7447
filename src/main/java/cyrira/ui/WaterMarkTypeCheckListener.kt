/*
 * Reacts to a line-mode toggle by rebuilding the watermark preview from the current input, color
 * and seek bars. The checkedId and isChecked arguments are ignored, and the group's
 * checkedButtonId is read instead. Each callback therefore rerenders, whether it reports a check
 * or an uncheck. The steps mirror WaterMarkColorSelectListener, so both must change together.
 */
package cyrira.ui

import android.text.TextUtils
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import com.google.android.material.button.MaterialButtonToggleGroup
import com.whwq.qujuhuihuawu.R
import mark.WaterMarkLayer
import mark.WaterMarkParams
import render.WaterMarkRenderer

class WaterMarkTypeCheckListener( val activity:WaterMarkActivity):
    MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Empty input shows the error and resets the preview to the unmarked bitmap instead of
        // rendering.
        if (TextUtils.isEmpty(
                activity.binding!!.watermarkInput?.text.toString()
            )
        ) {
            activity.binding!!.watermarkInputLayout.error = activity.getString(R.string.please_input_shuiying)
            activity.binding!!.watermarkInputLayout?.isErrorEnabled = true
            activity.binding!!.previewImage?.setImageBitmap(
                activity.watermarkBitmap
            )
        } else {
            // b1 keeps the text, b2 appends one newline and b3 appends two; if none is checked,
            // watermarkText keeps its previous value.
            when {
                activity.binding!!.lineModeGroup.checkedButtonId == R.id.b1 -> {
                    activity.watermarkText =
                        activity.binding!!.watermarkInput.text.toString()
                }
                activity.binding!!.lineModeGroup.checkedButtonId == R.id.b2 -> {
                    activity.watermarkText = activity.binding!!.watermarkInput?.text.toString() + "\n"
                }
                activity.binding!!.lineModeGroup.checkedButtonId == R.id.b3 -> {
                    activity.watermarkText = activity.binding!!.watermarkInput?.text.toString() + "\n" + "\n"
                }
            }

            //有数据时，按当前的颜色和进度条设置生成水印参数，并重新渲染预览图
            val params = WaterMarkParams(activity.watermarkText)
            params.position = activity.position
            // Alpha, text size and angle come straight from seek bar progress, and text size is
            // converted to Double, so progress 24 gives 24.0.
            params.alpha = activity.binding!!.alphaSeekBar.progress
            params.textSize.value = activity.binding!!.textSizeSeekBar.progress.toDouble()
            params.angle = activity.binding!!.angleSeekBar.progress
            activity.watermarkParams = params
            // A new renderer is built on every toggle over activity.watermarkBitmap, with empty
            // layer and parameter lists beside the single params object.
            val renderer = WaterMarkRenderer(
                activity,
                activity.watermarkBitmap, null, ArrayList<WaterMarkLayer>(),
                activity.watermarkParams!!, ArrayList<WaterMarkParams>(), true
            )
            activity.binding!!.previewImage.setImageBitmap(renderer.compositeBitmap)
        }
    }
}
