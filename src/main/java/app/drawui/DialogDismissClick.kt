/*
 * One listener class serves three unrelated hosts: kind picks the cast applied to target and the
 * action run on click, either dismissing an AlertDialog, forwarding to a ViewClickDelegate or finishing a
 * PeoplePicActivity.
 */
package app.drawui

import android.view.View
import androidx.appcompat.app.AlertDialog
import delegates.ViewClickDelegate
import com.ralrobex.scanlibrary.img.PeoplePicActivity

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class DialogDismissClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The cast happens on every click, so a target whose type does not match kind throws
     * ClassCastException here.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }

            1 -> {
                val delegate = target as ViewClickDelegate
                delegate.onClick(view)
            }

            else -> {
                val activity = target as PeoplePicActivity
                activity.finish()
            }
        }
    }
}
