/*
 * Handles clicks by action code: 0 opens a color dialog for the LED background color, 1 forwards
 * to the ConverterFragment, 2 goes back from the compress screen, 3 saves a photo from the camera
 * screen, and any other value swaps the two feedback layouts.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.camera.PhotoSaveCallback
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PathUtils
import colorpicker.ColorDialogBuilder
import com.base.toolslibrary.activity.LedActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.valbelix.setting.FeedBackSettingActivity
import com.whwq.qujuhuihuawu.R
import app.calculator.ConverterFragment
import java.io.File
import java.util.concurrent.Executor

class CameraClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as LedActivity).let { activity ->
                val builder = ColorDialogBuilder(view!!.context)
                builder.dialogBuilder.setTitle(activity.getString(R.string.背景颜色))
                // backgroundColorHex must parse with Color.parseColor; otherwise this throws
                // before the dialog is built.
                builder.setInitialColor(Color.parseColor(activity.backgroundColorHex))
                builder.setMode(1)
                builder.picker.setDensity(12)
                builder.picker.changeListeners.add(PickerListener.instance)
                builder.setPositiveButton(
                    activity.getString(R.string.确定),
                    BackgroundColorHandler(activity)
                )
                builder.dialogBuilder.setNegativeButton(
                    activity.getString(R.string.取消),
                    CancelListener.instance
                )
                builder.showHandle = true
                // Alpha is enabled here, so the chosen background color may carry transparency.
                builder.showAlpha = true
                builder.picker.setColorEditTextColor(activity.resources.getColor(R.color.editTextColor))
                val alertDialog = builder.create()
                alertDialog.show()
            }
            1 -> (target as ConverterFragment).onClick(view)
            2 -> (target as PCCompressActivity).let { activity ->
                activity.onBackPressed()
            }
            3 -> (target as NewMtCameraMaginActivity).let { activity ->
                // save a photo into the app's pictures folder, which the album and its button read
                activity.imageCapture?.let { imageCapture ->
                    val picturesDir = File(PathUtils.getExternalAppPicturesPath())
                    // The name is the current time in milliseconds plus '.png', so two captures in
                    // the same millisecond get the same file name.
                    val imageFile = File(picturesDir, "${System.currentTimeMillis()}" + ".png")
                    // Only the target file is set.
                    val options = ImageCapture.OutputFileOptions.Builder(imageFile).build()
                    val executor: Executor = ContextCompat.getMainExecutor(activity)
                    val listener = PhotoSaveCallback(imageFile, activity)
                    // The picture is written, then PhotoSaveCallback runs on the main-thread executor.
                    imageCapture.takePicture(options, executor, listener)
                }
            }
            else -> (target as FeedBackSettingActivity).let { activity ->
                val firstLayout: LinearLayout = activity.findViewById(R.id.feed_back_layout_1)
                firstLayout.visibility = View.GONE
                val secondLayout: LinearLayout = activity.findViewById(R.id.feed_back_layout_2)
                secondLayout.visibility = View.VISIBLE
            }
        }
    }
}
