/*
 * Main menu about button: opens the settings screen. Joined when that screen comes into the build.
 */
package r8

import android.view.View

class MainAboutClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
    }
}
