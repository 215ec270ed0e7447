/*
 * The watermark screen's toolbar navigation (kind 1): back.
 */
package i8

import android.view.View
import com.ralrobex.pic_toolslibrary.WaterMarkActivity

class NavigationClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as WaterMarkActivity).onBackPressed()
    }
}
