/*
 * Main menu second tab button: shows the colouring categories in the launcher's container.
 */
package r8

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.category.CategoryFragment
import com.whwq.qujuhuihuawu.R

class MainSecondClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        (target as AppCompatActivity).supportFragmentManager.beginTransaction().replace(R.id.container, CategoryFragment()).commit()
    }
}
