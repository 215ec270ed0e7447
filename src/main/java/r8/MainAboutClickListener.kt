/*
 * Main menu about button: opens the settings screen.
 */
package r8

import android.content.Intent
import android.view.View
import com.ralrobex.pic_toolslibrary.CyriRaMainActivity
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity

class MainAboutClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The action code is not read; target must be a CyriRaMainActivity, used both as the
        // Intent's context and to start the settings screen.
        val activity = target as CyriRaMainActivity
        activity.startActivity(Intent(activity, CyriRaSettingActivity::class.java))
    }
}
