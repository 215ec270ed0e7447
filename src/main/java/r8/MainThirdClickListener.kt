/*
 * Main menu third tab button: shows the LED editor. Joined when that screen comes into the build.
 */
package r8

import android.view.View

class MainThirdClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
    }
}
