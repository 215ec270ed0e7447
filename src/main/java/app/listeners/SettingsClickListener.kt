/*
 * Handles clicks by action code, casting the target per code: 0 opens a color dialog for the LED
 * text color, 1 forwards to the ConverterFragment, 2 asks PermissionGate on behalf of the compress
 * screen, 3 toggles the camera, and any other value closes the policy settings screen.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import androidx.camera.core.CameraSelector
import colorpicker.ColorDialogBuilder
import com.base.toolslibrary.activity.LedActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.valbelix.setting.PolicyToolsSetActivity
import com.whwq.qujuhuihuawu.R
import app.calculator.ConverterFragment
import app.image.PermissionGate

class SettingsClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as LedActivity).let { activity ->
                val builder = ColorDialogBuilder(view!!.context)
                builder.dialogBuilder.setTitle(activity.getString(R.string.文字颜色))
                // textColorHex must be a string that Color.parseColor accepts, or this throws
                // before the dialog opens; ColorDialogHandler writes it back in that form.
                builder.setInitialColor(Color.parseColor(activity.textColorHex))
                builder.setMode(1)
                builder.picker.setDensity(12)
                builder.picker.changeListeners.add(PickerListener.instance)
                // ColorDialogHandler casts its target to LedActivity on confirm, which matches
                // this branch's activity.
                builder.setPositiveButton(
                    activity.getString(R.string.确定),
                    ColorDialogHandler(activity)
                )
                builder.dialogBuilder.setNegativeButton(
                    activity.getString(R.string.取消),
                    CancelListener.instance
                )
                builder.showHandle = true
                // Alpha editing is off for the text color, unlike in the background color dialog.
                builder.showAlpha = false
                builder.picker.setColorEditTextColor(activity.resources.getColor(R.color.editTextColor))
                val alertDialog = builder.create()
                alertDialog.show()
            }
            1 -> (target as ConverterFragment).onClick(view)
            2 -> (target as PCCompressActivity).let { activity ->
                PermissionGate.request(
                    activity,
                    PCCompressActivity.Listener(activity)
                )
            }
            3 -> (target as NewMtCameraMaginActivity).let { activity ->
                // switch between the two cameras
                val newMode = if (CameraSelector.DEFAULT_BACK_CAMERA == activity.cameraSelector)
                    // Anything other than DEFAULT_BACK_CAMERA becomes DEFAULT_BACK_CAMERA, so the
                    // selector only alternates between the two.
                    CameraSelector.DEFAULT_FRONT_CAMERA
                else
                    CameraSelector.DEFAULT_BACK_CAMERA
                activity.cameraSelector = newMode
                activity.startCamera()
            }
            else -> (target as PolicyToolsSetActivity).let { activity ->
                activity.finish()
            }
        }
    }
}
