/*
 * Action 0 forwards the click to a RelativeCalculatorFragment, and any other value closes the
 * BodyScanDetailsActivity target.
 */
package app.calculator

import android.view.View
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity

class BodyScanCloseListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as RelativeCalculatorFragment).onClick(v)
            else -> (target as BodyScanDetailsActivity).finish()
        }
    }

}
