/*
 * Handles clicks by action code: 0 goes back from the LED screen, 1 forwards to the
 * ConverterFragment, and any other value counts taps on the about-settings screen, using the
 * activity's state field as the counter.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.base.toolslibrary.activity.LedActivity
import com.valbelix.setting.AboutToolSetActivity
import app.calculator.ConverterFragment

class AboutClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as LedActivity).let { activity ->
                activity.onBackPressed()
            }
            1 -> (target as ConverterFragment).onClick(view)
            else -> (target as AboutToolSetActivity).let { activity ->
                // every tenth tap copies the device id to the clipboard
                activity.tapCount++
                if (activity.tapCount >= 10) {
                    // Reset before copying, so taps 1 to 9 only count and the tenth copies; >=
                    // also catches a counter that is already past 10.
                    activity.tapCount = 0
                    var deviceID: String? = ""
                    try {
                        // If the lookup throws, the empty string is copied and shown instead.
                        deviceID = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                    } catch (e: Throwable) {

                    }
                    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", deviceID)
                    clipboardManager.setPrimaryClip(clip)
                    Toast.makeText(activity, "已复制到粘贴板：$deviceID", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
