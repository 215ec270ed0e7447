/*
 * Handles a click shared by two screens, with type choosing the behavior: 0 closes the about
 * screen, and any other value copies the special-text screen's content to the clipboard and shows
 * a success dialog. The target is cast to the activity that matches type, so a mismatched pairing
 * throws ClassCastException.
 */
package cyrira.ui

import alert.MessageDialog
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import base.BaseActivity
import com.ralrobex.pic_toolslibrary.AboutToolActivity
import com.ralrobex.smalltoolslibrary.SpecialTextActivity
import com.whwq.qujuhuihuawu.R

class ToolClickListener(val target: BaseActivity,val type: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0->{
                val about = target as AboutToolActivity
                about.finish()
            }
            else->{
                val specialText = target as SpecialTextActivity
                val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // 将文本内容放到系统剪贴板里。
                clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", specialText.contentText.text.toString()))

                // The view's context must be an Activity to host the dialog, or this cast fails.
                val dialog = MessageDialog.create(v.context as Activity).apply {
                    setTitle("复制成功")
                    setText("已成功将内容复制到剪切板")
                    setBackgroundColor(
                        specialText.resources.getColor(
                            R.color.success
                        )
                    )
                }
                dialog.show()
            }
        }
    }
}
