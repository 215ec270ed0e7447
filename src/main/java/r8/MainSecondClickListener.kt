/*
 * Main menu second tab button: shows the colouring categories. Joined when that screen comes into the build.
 */
package r8

import android.view.View

class MainSecondClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
    }
}
