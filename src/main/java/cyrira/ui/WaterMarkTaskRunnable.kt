/*
 * A runnable whose type picks the job. With 0 it saves the watermark preview as a PNG and starts a
 * media scan whose callback reports success. Any other value throws IllegalStateException, since
 * that job (a step of Material's time picker) is not part of the app.
 */
package cyrira.ui

import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import app.image.AppUtil
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import java.text.SimpleDateFormat
import java.util.Date

/**保存图片的任务*/
class WaterMarkTaskRunnable(val target: Any, val type: Int):Runnable {
    override fun run(){
        when(type){
            0->{
                val activity = target as WaterMarkActivity
                // Each failed branch dismisses the shared loading dialog itself, because only a
                // successful scan reaches SaveImageScanListener, which dismisses it there.
                if (activity.binding!!.previewImage.drawable != null) {
                    // The preview must hold a BitmapDrawable; any other drawable type throws
                    // ClassCastException.
                    val drawable = activity.binding!!.previewImage.drawable as BitmapDrawable
                    val bitmap = drawable.bitmap ?: return AppUtil.loadingDialog.dismiss()
                    // The name carries the date, hours, minutes and seconds, for example
                    // Image-20240503-14-05-09.png.
                    val imageName =
                        "Image-" + SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(Date()) + ".png"
                    val filePath = AppUtil.saveBitmap(
                        bitmap,
                        "/tools/picwater/",
                        imageName
                    )

                    // A null path means saving failed, so no scan is started.
                    if (filePath != null) {
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(filePath),null,
                            SaveImageScanListener(activity,filePath))
                    } else {
                        AppUtil.loadingDialog.dismiss()
                    }
                } else {
                    AppUtil.loadingDialog.dismiss()
                }
            }
            else->{
                // Material's time-picker step shares this class; nothing in the app builds it.
                error("kind $type: Material's time-picker layout step, not part of the app")
            }
        }
    }
}
