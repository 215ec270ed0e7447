/*
 * Kind 0 takes the newest entry off drawingList and parks it on removedList, the step that
 * RedoClick kind 0 reverses. Kind 1 forwards to a ViewClickDelegate, kind 2 sends
 * PictureHideActivity back, and other kinds confirm a FilePickerFragment selection with
 * handleSelected(false).
 */
package app.drawui

import android.view.View
// import android.widget.Toast
import delegates.ViewClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
// import filepicker.FilePickerFragment

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class UndoClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DrawActivity
                val paletteView = activity.paletteView
                // 此段计算结果未被使用
                val bounds = intArrayOf(6, 8)
                if (4 >= bounds[0] && 4 <= bounds[1]) {
                    var low = 0
                    var high = 1
                    while (low <= high) {
                        val mid = (low + high) / 2
                        if (bounds[mid] > 4) {
                            high = mid - 1
                            continue
                        }
                        if (bounds[mid] < 4) {
                            low = mid + 1
                        }
                    }
                }
                // A null drawingList counts as size 0, so the branch is skipped rather than
                // throwing.
                val size = paletteView.drawingList?.size ?: 0
                if (size > 0) {
                    // Index size - 1 is the newest entry; with three entries, index 2 is removed.
                    val removeAt = paletteView.drawingList.removeAt(size - 1)
                    // removedList is created with capacity 20 on the first move, while it is still
                    // null.
                    if (paletteView.removedList == null) {
                        paletteView.removedList = ArrayList(20)
                    }
                    // size was read before removal, so size 1 means drawingList is now empty and
                    // hasDrawing becomes false.
                    if (size == 1) {
                        paletteView.hasDrawing = false
                    }
                    paletteView.removedList.add(removeAt)
                    // redraw runs only after both lists have changed, so the view and the callback
                    // see the finished move.
                    paletteView.redraw()
                    paletteView.callback?.onStateChanged()
                }
            }

            1 -> {
                val delegate = target as ViewClickDelegate
                delegate.onClick(view)
            }

            2 -> {
                val activity = target as PictureHideActivity
                activity.onBackPressed()
            }

            // else -> {
            //     val fragment = target as FilePickerFragment
            //     val files = fragment.selectedFiles
            //     // Same guard as BackPressClick, but handleSelected receives false.
            //     if (files == null || files.size <= 0) {
            //         Toast.makeText(fragment.requireActivity(), "请至少选中一个文件", Toast.LENGTH_SHORT).show()
            //     } else {
            //         fragment.handleSelected(false)
            //     }
            // }
            else -> error("kind $kind: this app has no FilePickerFragment")
        }
    }
}
