/*
 * Maps kind to one of three click actions on an untyped target: back navigation in DrawActivity,
 * forwarding to a ViewClickDelegate, or confirming a FilePickerFragment selection. The cast in
 * each branch must match what the creator passed, or the click throws ClassCastException.
 */
package app.drawui

import android.view.View
// import android.widget.Toast
import delegates.ViewClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
// import filepicker.FilePickerFragment

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class BackPressClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DrawActivity
                activity.onBackPressed()
            }

            1 -> {
                val delegate = target as ViewClickDelegate
                delegate.onClick(view)
            }

            // else -> {
            //     val fragment = target as FilePickerFragment
            //     val files = fragment.selectedFiles
            //     // Null and empty selections both show the toast, so handleSelected is reached only
            //     // with at least one selected file.
            //     if (files == null || files.size <= 0) {
            //         Toast.makeText(fragment.requireActivity(), "请至少选中一个文件", Toast.LENGTH_SHORT).show()
            //     } else {
            //         fragment.handleSelected(true)
            //     }
            // }
            else -> error("kind $kind: this app has no FilePickerFragment")
        }
    }
}
