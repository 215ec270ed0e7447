/*
 * Main menu third tab button: shows the LED editor in the launcher's container.
 */
package r8

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.fontsize.ToolsMainFragment
import com.whwq.qujuhuihuawu.R

class MainThirdClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        (target as AppCompatActivity).supportFragmentManager.beginTransaction().replace(R.id.container, ToolsMainFragment()).commit()
    }
}
