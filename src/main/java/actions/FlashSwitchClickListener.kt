/*
 * The flash button of a screen: action 2 steps the magnifier camera's flash mode as the telescope
 * does (auto to off, on to auto, off to on, with their icons) and restarts the camera.
 */
package actions

import android.view.View
import android.widget.ImageButton
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.whwq.qujuhuihuawu.R

class FlashSwitchClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            else -> (target as NewMtCameraMaginActivity).let { activity ->
                val button = activity.findViewById<ImageButton>(R.id.flash_switch_button)
                when (activity.flashMode) {
                    0 -> { activity.flashMode = 2; button.setImageResource(R.drawable.stop_flash) }
                    1 -> { activity.flashMode = 0; button.setImageResource(R.drawable.auto_flash) }
                    2 -> { activity.flashMode = 1; button.setImageResource(R.drawable.open_flash) }
                }
                activity.startCamera()
            }
        }
    }
}
