/*
 * Dispatches clicks by kind across a drawing screen, a click delegate, a picture-hiding screen and
 * an image detail screen. Kind 0 selects eraser mode, and its colors are the reverse of
 * PenModeClick kind 0, so only one of the two cards is highlighted at a time.
 */
package app.drawui

import android.view.View
import app.image.AppUtil
import delegates.ViewClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.base.toolslibrary.view.PaletteView
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.whwq.qujuhuihuawu.R
import cyrira.ui.HideWorker

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class ToolbarStyleClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DrawActivity
                // The eraser card takes the selected color and the pen card the plain bar color,
                // then setMode(ERASER) switches the palette.
                activity.eraserCard.setCardBackgroundColor(activity.resources.getColor(R.color.SelectedBackColor))
                activity.penCard.setCardBackgroundColor(activity.resources.getColor(R.color.appbarColor))
                activity.paletteView.setMode(PaletteView.Mode.ERASER)
            }

            1 -> {
                val delegate = target as ViewClickDelegate
                delegate.onClick(view)
            }

            2 -> {
                val activity = target as PictureHideActivity
                // Both flags are cleared before loading is shown and HideWorker starts, so
                // repeated taps fall through until something sets them back to true.
                if (activity.isReady && activity.isIdle) {
                    activity.isIdle = false
                    activity.isReady = false
                    AppUtil.showLoading(activity)
                    HideWorker(activity).start()
                }
            }

            else -> {
                val activity = target as ImgDetailsActivity
                activity.finish()
            }
        }
    }
}
