/*
 * The back button of a screen: action 2 closes the telescope camera.
 */
package navigation

import android.view.View
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

class SpyglassBackListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as SpyglassToolsActivity).finish()
    }
}
