/*
 * Handles clicks by action code: 0 URL-encodes the entered text as UTF-8 and reveals the result
 * area, 1 forwards to a ViewClickDelegate, 2 opens the about page from settings, and any other
 * value opens the album from the camera screen.
 */
package app.listeners

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.base.toolslibrary.activity.Utf8Activity
import com.ralrobex.pic_toolslibrary.AboutToolActivity
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.whwq.qujuhuihuawu.R
import delegates.ViewClickDelegate
import java.net.URLEncoder

class TextEncodeClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as Utf8Activity).let { activity ->
                if (TextUtils.isEmpty(activity.inputEdit.text.toString())) {
                    activity.inputLayout.error = activity.getString(R.string.请输入文本内容)
                    activity.inputLayout.isErrorEnabled = true
                } else {
                    TransitionManager.beginDelayedTransition(activity.contentLayout, AutoTransition())
                    activity.resultLayout.visibility = View.VISIBLE
                    try {
                        // URLEncoder turns spaces into '+' and other unsafe characters into
                        // percent escapes, so 'a b&c' becomes 'a+b%26c'; a failure leaves the
                        // previous result text in place.
                        activity.resultText.setText(URLEncoder.encode(activity.inputEdit.text.toString(), "utf-8"))
                    } catch (e: Exception) {
                    }
                }
            }
            1 -> (target as ViewClickDelegate).onClick(view)
            2 -> (target as CyriRaSettingActivity).let { activity ->
                activity.startActivity(Intent(activity, AboutToolActivity::class.java))
            }
            else -> (target as SpyglassToolsActivity).let { activity ->
                activity.startActivity(Intent(activity, NewAlbumActivity::class.java))
            }
        }
    }
}
