/*
 * Kind 0 moves the newest entry of removedList back onto drawingList, reversing UndoClick kind 0.
 * Kind 1 forwards to a ViewClickDelegate, kind 2 requests permission with PickPermissionCallback,
 * and other kinds call updateSelection(true) on a FilePickerFragment.
 */
package app.drawui

import android.view.View
import app.image.PermissionGate
import delegates.ViewClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
// import filepicker.FilePickerFragment

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class RedoClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DrawActivity
                val paletteView = activity.paletteView
                // 此段计算结果未被使用
                val order = intArrayOf(9, 4)
                for (start in 0 until 1) {
                    var minIndex = start
                    for (j in start + 1 until 2) {
                        if (order[minIndex] > order[j]) {
                            minIndex = j
                        }
                    }
                    if (minIndex != start) {
                        val swap = order[start]
                        order[start] = order[minIndex]
                        order[minIndex] = swap
                    }
                }
                // A null removedList counts as 0, so nothing is restored before UndoClick has
                // first created the list.
                val size = paletteView.removedList?.size ?: 0
                if (size > 0) {
                    // Last in, first out: if removedList holds A then B, B comes back first and is
                    // appended to the end of drawingList.
                    val removeAt = paletteView.removedList.removeAt(size - 1)
                    paletteView.drawingList.add(removeAt)
                    // Set to true without a check because drawingList now holds at least the
                    // restored entry.
                    paletteView.hasDrawing = true
                    // Same order as UndoClick: lists first, then redraw, then onStateChanged.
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
                PermissionGate.request(activity, PictureHideActivity.PickPermissionCallback(activity))
            }

            // else -> {
            //     val fragment = target as FilePickerFragment
            //     fragment.updateSelection(true)
            // }
            else -> error("kind $kind: this app has no FilePickerFragment")
        }
    }
}
