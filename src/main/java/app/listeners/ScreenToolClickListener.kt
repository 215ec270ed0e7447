/*
 * Routes clicks for several screens by action code, casting the target to the screen that code
 * expects: 0 steps a full-screen color view, 1 forwards to a ViewClickDelegate, 2 opens the policy
 * page with a title, and any other value takes a photo.
 */
package app.listeners

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.base.toolslibrary.activity.ScreenActivity
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.whwq.qujuhuihuawu.R
import delegates.ViewClickDelegate

class ScreenToolClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ScreenActivity).let { activity ->
                // each tap moves to the next screen color; the tap after the last one closes the screen
                if (activity.colorStep == 3) {
                    activity.finish()
                }
                if (activity.colorStep == 2) {
                    activity.colorView.setBackgroundColor(Color.WHITE)
                    activity.colorStep++
                }
                if (activity.colorStep == 1) {
                    activity.colorView.setBackgroundColor(-16776962)
                    activity.colorStep++
                }
                if (activity.colorStep == 0) {
                    activity.colorView.setBackgroundColor(-16711935)
                    activity.colorStep++
                }
            }
            1 -> (target as ViewClickDelegate).onClick(view)
            2 -> (target as CyriRaSettingActivity).let { activity ->
                var intent = Intent(activity, PolicyToolsActivity::class.java)
                intent.putExtra("TITLE", activity.getString(R.string.user_url))
                intent.putExtra("CONTENT", "")
                activity.startActivity(intent)
            }
            else -> (target as SpyglassToolsActivity).let { activity ->
                activity.takePhoto()
            }
        }
    }
}
