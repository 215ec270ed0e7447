/*
 * The flash button of a screen: action 2 steps the magnifier camera's flash mode as the telescope
 * does (auto to off, on to auto, off to on, with their icons) and restarts the camera.
 */
package actions

import android.view.View
import android.widget.ImageButton
import androidx.camera.core.ImageCapture
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.whwq.qujuhuihuawu.R

class FlashSwitchClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as NewMtCameraMaginActivity).let { activity ->
            val button = activity.findViewById<ImageButton>(R.id.flash_switch_button)
            when (activity.flashMode) {
                ImageCapture.FLASH_MODE_AUTO -> { activity.flashMode = ImageCapture.FLASH_MODE_OFF; button.setImageResource(R.drawable.stop_flash) }
                ImageCapture.FLASH_MODE_ON -> { activity.flashMode = ImageCapture.FLASH_MODE_AUTO; button.setImageResource(R.drawable.auto_flash) }
                ImageCapture.FLASH_MODE_OFF -> { activity.flashMode = ImageCapture.FLASH_MODE_ON; button.setImageResource(R.drawable.open_flash) }
            }
            activity.startCamera()
        }
    }
}
