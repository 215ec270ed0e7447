/*
 * Main menu first tab button: shows the tools grid. Joined when that screen comes into the build.
 */
package r8

import android.view.View

class MainClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
    }
}
