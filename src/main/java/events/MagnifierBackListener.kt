/*
 * The back button of a screen: action 1 closes the magnifier camera.
 */
package events

import android.view.View
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class MagnifierBackListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as NewMtCameraMaginActivity).finish()
    }
}
