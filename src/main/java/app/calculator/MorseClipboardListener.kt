/*
 * Routes one click to one of three targets chosen by the action code: 0 forwards it to a
 * CalculatorFragment, 1 confirms and closes a PermissionDialog, and any other value copies a
 * MorseCodeActivity result to the clipboard and shows a success message. The target must be of the
 * type its code expects, or the cast throws ClassCastException.
 */
package app.calculator

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.image.PermissionDialog
import alert.MessageDialog
import com.ralrobex.smalltoolslibrary.MorseCodeActivity
import com.whwq.qujuhuihuawu.R

class MorseClipboardListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as CalculatorFragment).onClick(v)
            1 -> {
                val dialog = target as PermissionDialog
                // The listener is told before the dialog is dismissed; a null listener only skips
                // that call.
                dialog.listener?.onConfirm()
                dialog.dismiss()
            }
            else -> {
                val activity = target as MorseCodeActivity
                // The result is copied as it is displayed at the time of the click, and v must be
                // non-null here because its context reaches the clipboard service.
                val clipboard = v!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", activity.binding.resultContainer.text.toString()))
                val messageDialog = MessageDialog.create(v.context as Activity?)
                messageDialog.setTitle("复制成功")
                messageDialog.setText("已成功将内容复制到剪切板")
                messageDialog.setBackgroundColor(activity.resources.getColor(R.color.success))
                messageDialog.show()
            }
        }
    }

}
