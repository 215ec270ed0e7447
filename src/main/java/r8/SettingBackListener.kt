/*
 * Settings screen back button: closes the settings screen.
 */
package r8

import android.view.View
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity

class SettingBackListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        (target as CyriRaSettingActivity).finish()
    }
}
