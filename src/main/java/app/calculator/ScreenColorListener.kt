/*
 * Action 0 forwards the click to a RelativeCalculatorFragment, and action 1 opens NewAlbumActivity from
 * a NewCameraMagnifygActivity. Any other action steps a ScreenActivity through its full-screen
 * colors using colorIndex.
 */
package app.calculator

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.smalltoolslibrary.ScreenActivity

class ScreenColorListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as RelativeCalculatorFragment).onClick(v)
            1 -> {
                val activity = target as NewCameraMagnifygActivity
                activity.startActivity(Intent(activity, NewAlbumActivity::class.java))
            }
            else -> {
                val activity = target as ScreenActivity
                // Each click shows the next color; the click after the last one closes the screen
                if (activity.colorIndex == 3) {
                    activity.finish()
                }
                if (activity.colorIndex == 2) {
                    activity.colorView.setBackgroundColor(Color.WHITE)
                    activity.colorIndex = activity.colorIndex + 1
                }
                if (activity.colorIndex == 1) {
                    activity.colorView.setBackgroundColor(-16776962)
                    activity.colorIndex = activity.colorIndex + 1
                }
                if (activity.colorIndex == 0) {
                    activity.colorView.setBackgroundColor(-16711935)
                    activity.colorIndex = activity.colorIndex + 1
                }
            }
        }
    }

}
