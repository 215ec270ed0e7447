/*
 * Handles clicks by action code: 0 goes back from the encoding screen, 1 forwards to a
 * ViewClickDelegate, 2 opens the policy page titled with the private_url string, and any other
 * value toggles the camera.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import com.base.toolslibrary.activity.Utf8Activity
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.whwq.qujuhuihuawu.R
import delegates.ViewClickDelegate

class PolicyClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as Utf8Activity).let { activity ->
                activity.onBackPressed()
            }
            1 -> (target as ViewClickDelegate).onClick(view)
            2 -> (target as CyriRaSettingActivity).let { activity ->
                var intent = Intent(activity, PolicyToolsActivity::class.java)
                // The page receives the resolved string text, not the resource id.
                intent.putExtra("TITLE", activity.getString(R.string.private_url))
                intent.putExtra("CONTENT", "")
                activity.startActivity(intent)
            }
            else -> (target as SpyglassToolsActivity).let { activity ->
                // switch between the two cameras
                val newMode = if (CameraSelector.DEFAULT_BACK_CAMERA == activity.cameraSelector)
                    // Any selector other than DEFAULT_BACK_CAMERA, including a third value, switches back to
                    // DEFAULT_BACK_CAMERA.
                    CameraSelector.DEFAULT_FRONT_CAMERA
                else
                    CameraSelector.DEFAULT_BACK_CAMERA
                activity.cameraSelector = newMode
                // Runs after the assignment so the camera restarts with the new selector.
                activity.startCamera()
            }
        }
    }
}
