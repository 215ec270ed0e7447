/*
 * Main menu first tab button: shows the tools grid.
 */
package r8

import android.view.View
import app.category.ToolsFragment
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity
import com.whwq.qujuhuihuawu.R

class MainClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = target as CyriRaMainActivity
        // replace drops whatever fragment the container holds for a new ToolsFragment; with no
        // back-stack entry, back does not return to the previous tab.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, ToolsFragment()).commit()
    }
}
