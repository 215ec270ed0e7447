/*
 * Dispatches a click by action code: 0 goes back from the conversion screen, 1 passes the view to
 * the ConverterFragment's own click handling, and any other value closes the about-settings
 * screen.
 */
package app.listeners

import android.view.View
import com.base.toolslibrary.activity.ConversionActivity
import com.valbelix.setting.AboutToolSetActivity
import app.calculator.ConverterFragment

class ConversionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ConversionActivity).let { activity ->
                activity.onBackPressed()
            }
            1 -> (target as ConverterFragment).onClick(view)
            else -> (target as AboutToolSetActivity).let { activity ->
                activity.finish()
            }
        }
    }
}
