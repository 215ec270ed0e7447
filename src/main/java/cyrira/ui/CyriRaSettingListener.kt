/*
 * Writes each switch change into the activity's pushSwitch field and confirms it with a short
 * toast; nothing else is persisted here.
 */
package cyrira.ui

import android.widget.CompoundButton
import android.widget.Toast
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity

/**开关按钮变化监听*/
class CyriRaSettingListener( val activity:CyriRaSettingActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.pushSwitch = isChecked
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
    }
}
