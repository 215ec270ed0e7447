/*
 * Action 0 passes the click on to a RelativeCalculatorFragment, and any other value finishes the
 * NewCameraMagnifygActivity held as target.
 */
package app.calculator

import android.view.View
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class CameraMagnifyCloseListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as RelativeCalculatorFragment).onClick(v)
            else -> (target as NewCameraMagnifygActivity).finish()
        }
    }

}
