/*
 * Counts clicks on the about screen in the activity's flag field and, on every tenth click, copies
 * the device's Android ID to the clipboard and shows it in a long toast.
 */
package cyrira.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.ralrobex.pic_toolslibrary.AboutToolActivity

class AndroidIdCopyListener(val activity: AboutToolActivity): View.OnClickListener {
    override fun onClick(v: View) {
        //关于页面 连续点击10次 复制androidid到粘贴板
        if (++activity.flag >= 10) {
            // Resetting the counter means the next copy needs another ten clicks.
            activity.flag = 0
            //复制到粘贴板
            var androidIdString: String? = ""
            // If the lookup throws, the initial value is what gets copied and shown.
            try {
                androidIdString=Settings.Secure.getString(activity.contentResolver,Settings.Secure.ANDROID_ID)
            }catch (t:Throwable){

            }
            val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clip.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    androidIdString
                )
            )
            Toast.makeText(
                activity,
                "已复制到粘贴板：$androidIdString", Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
