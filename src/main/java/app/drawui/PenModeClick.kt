/*
 * Kind 0 selects pen mode on DrawActivity, kind 1 forwards to a ViewClickDelegate, kind 2 asks
 * PermissionGate on behalf of PictureHideActivity, and any other kind calls updateSelection(false)
 * on a FilePickerFragment.
 */
package app.drawui

import android.view.View
import app.image.PermissionGate
import delegates.ViewClickDelegate
import com.base.toolslibrary.activity.draw.DrawActivity
import com.base.toolslibrary.view.PaletteView
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.whwq.qujuhuihuawu.R
// import filepicker.FilePickerFragment

/**
 * 点击事件分派：按 [kind] 对 [target] 执行对应操作。
 */
class PenModeClick(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DrawActivity
                // Mirror of the eraser branch in ToolbarStyleClick: pen card selected, eraser card
                // plain, then palette mode DRAW.
                activity.penCard.setCardBackgroundColor(activity.resources.getColor(R.color.SelectedBackColor))
                activity.eraserCard.setCardBackgroundColor(activity.resources.getColor(R.color.appbarColor))
                activity.paletteView.setMode(PaletteView.Mode.DRAW)
            }

            1 -> {
                val delegate = target as ViewClickDelegate
                delegate.onClick(view)
            }

            2 -> {
                val activity = target as PictureHideActivity
                // The callback is built around the same activity; RedoClick kind 2 makes the same
                // request with PickPermissionCallback instead.
                PermissionGate.request(activity, PictureHideActivity.ListPermissionCallback(activity))
            }

            // else -> {
            //     val fragment = target as FilePickerFragment
            //     // RedoClick's last branch passes true to the same method.
            //     fragment.updateSelection(false)
            // }
            else -> error("kind $kind: this app has no FilePickerFragment")
        }
    }
}
