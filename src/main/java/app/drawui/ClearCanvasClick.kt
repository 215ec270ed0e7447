/*
 * Kind 0 wipes the drawing canvas, kind 1 forwards to a ViewClickDelegate, and other kinds pass
 * the current image of ImgDetailsActivity to handleImage(true). Wiping empties both the drawing
 * and removed lists, so afterwards neither UndoClick nor RedoClick has an entry to move.
 */
package app.drawui

import android.graphics.Color
import android.view.View
import delegates.ViewClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class ClearCanvasClick(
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
                // Runs only when a buffer bitmap exists; without one the click changes nothing and
                // no state callback fires.
                if (paletteView.bufferBitmap != null) {
                    // Both lists are cleared through safe calls, so a null list is skipped instead
                    // of throwing.
                    paletteView.drawingList?.clear()
                    paletteView.removedList?.clear()
                    paletteView.hasDrawing = false
                    // Erasing to transparent blanks the existing bitmap in place, then invalidate
                    // schedules a redraw and onStateChanged notifies the callback if one is set.
                    paletteView.bufferBitmap.eraseColor(Color.TRANSPARENT)
                    paletteView.invalidate()
                    paletteView.callback?.onStateChanged()
                }
            }

            1 -> {
                val delegate = target as ViewClickDelegate
                delegate.onClick(view)
            }

            else -> {
                val activity = target as ImgDetailsActivity
                // A null currentImage makes this click a no-op.
                if (activity.currentImage != null) {
                    activity.handleImage(true)
                }
            }
        }
    }
}
