/*
 * Handles clicks by action code: 0 copies the current result text to the clipboard and confirms
 * with a success dialog, 1 forwards to a ViewClickDelegate, and any other value opens feedback
 * from settings.
 */
package app.listeners

import alert.MessageDialog
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.base.toolslibrary.activity.Utf8Activity
import com.ralrobex.pic_toolslibrary.PicFeedBackActivity
import com.ralrobex.pic_toolslibrary.CyriRaSettingActivity
import com.whwq.qujuhuihuawu.R
import delegates.ViewClickDelegate

class ClipboardClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as Utf8Activity).let { activity ->
                val clipboard = view!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The whole result text is copied as plain text, even when it is empty.
                val clip = ClipData.newPlainText("clipboard", activity.resultText.text.toString())
                clipboard.setPrimaryClip(clip)
                MessageDialog.create(view.context as Activity).apply {
                    setTitle(R.string.复制成功)
                    setMessage(R.string.已成功将内容复制到剪切板)
                    setColor(activity.resources.getColor(R.color.success))
                    show()
                }
            }
            1 -> (target as ViewClickDelegate).onClick(view)
            else -> (target as CyriRaSettingActivity).let { activity ->
                activity.startActivity(Intent(activity, PicFeedBackActivity::class.java))
            }
        }
    }
}
