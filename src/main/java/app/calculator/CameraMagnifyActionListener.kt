/*
 * With action 0 the click goes to a RelativeCalculatorFragment; otherwise the NewCameraMagnifygActivity
 * target runs its onActionButtonClick handler.
 */
package app.calculator

import android.view.View
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class CameraMagnifyActionListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as RelativeCalculatorFragment).onClick(v)
            else -> (target as NewCameraMagnifygActivity).onActionButtonClick()
        }
    }

}
