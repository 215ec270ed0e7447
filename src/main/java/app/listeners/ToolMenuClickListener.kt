/*
 * Dispatches a click by action code: 0 closes the level screen via back, 1 forwards the view to a
 * ViewClickDelegate, and any other value opens the color tool from the tools main screen.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.base.toolslibrary.activity.LevelActivity
import com.ralrobex.pic_toolslibrary.PICColorActivity
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity
import delegates.ViewClickDelegate

class ToolMenuClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as LevelActivity).let { activity ->
                activity.onBackPressed()
            }
            1 -> (target as ViewClickDelegate).onClick(view)
            else -> (target as CyriRaMainActivity).let { activity ->
                activity.startActivity(Intent(activity, PICColorActivity::class.java))
            }
        }
    }
}
