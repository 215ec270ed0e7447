/*
 * Handles clicks by action code: 0 URL-decodes the entered text as UTF-8 into the result area, 1
 * forwards to a ViewClickDelegate, and any other value advances the camera screen's flashMode
 * value and restarts the camera.
 */
package app.listeners

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.camera.core.ImageCapture
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.base.toolslibrary.activity.Utf8Activity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.whwq.qujuhuihuawu.R
import delegates.ViewClickDelegate
import java.net.URLDecoder

class TextDecodeClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as Utf8Activity).let { activity ->
                if (TextUtils.isEmpty(activity.inputEdit.text.toString())) {
                    activity.inputLayout.error = activity.getString(R.string.请输入文本内容)
                    activity.inputLayout.isErrorEnabled = true
                } else {
                    TransitionManager.beginDelayedTransition(activity.contentLayout, AutoTransition())
                    activity.resultLayout.visibility = View.VISIBLE
                    try {
                        // Decoding turns '+' into a space and percent escapes into characters, so
                        // 'a+b%26c' gives 'a b&c'; a malformed escape such as a trailing '%'
                        // throws, and the input shows the error.
                        activity.resultText.setText(URLDecoder.decode(activity.inputEdit.text.toString(), "utf-8"))
                    } catch (e: Exception) {
                        activity.inputLayout.error = activity.getString(R.string.解码失败)
                        activity.inputLayout.isErrorEnabled = true
                    }
                }
            }
            1 -> (target as ViewClickDelegate).onClick(view)
            else -> (target as SpyglassToolsActivity).let { activity ->
                // cycle the flash setting and update its button icon
                val flashMode = activity.flashMode
                // The cycle runs auto to off to on and back to auto, each with its own icon; a value
                // outside the three is left as it is, but the camera still restarts.
                if (flashMode == ImageCapture.FLASH_MODE_AUTO) {
                    activity.flashMode = ImageCapture.FLASH_MODE_OFF
                    val flashSwitchBtn: ImageButton = activity.findViewById(R.id.flash_switch_button)
                    flashSwitchBtn.setImageResource(R.drawable.stop_flash)
                } else if (flashMode == ImageCapture.FLASH_MODE_ON) {
                    activity.flashMode = ImageCapture.FLASH_MODE_AUTO
                    val flashSwitchBtn: ImageButton = activity.findViewById(R.id.flash_switch_button)
                    flashSwitchBtn.setImageResource(R.drawable.auto_flash)
                } else if (flashMode == ImageCapture.FLASH_MODE_OFF) {
                    activity.flashMode = ImageCapture.FLASH_MODE_ON
                    val flashSwitchBtn: ImageButton = activity.findViewById(R.id.flash_switch_button)
                    flashSwitchBtn.setImageResource(R.drawable.open_flash)
                }
                activity.startCamera()
            }
        }
    }
}
