/*
 * Wraps SpyglassToolsActivity.takePhoto in a Runnable so it can be posted or scheduled.
 */
package app.camera

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

class ActivityRunnable(private val activity: SpyglassToolsActivity) : Runnable {
    override fun run() {
        activity.takePhoto()
    }
}
