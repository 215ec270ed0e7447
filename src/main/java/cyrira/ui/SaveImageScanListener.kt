/*
 * Finishes the watermark save flow once the media scanner has indexed the saved file.
 */
package cyrira.ui

import alert.MessageDialog
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import app.image.AppUtil
import com.ralrobex.pic_toolslibrary.WaterMarkActivity
import com.whwq.qujuhuihuawu.R

/**保存水印图片的回调*/
class SaveImageScanListener( val activity:WaterMarkActivity,val filePath: String) :
    MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Broadcasts a scan request for the returned URI, then closes the shared loading dialog
        // and reports the saved path in a success dialog.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        activity.sendBroadcast(intent)

        AppUtil.loadingDialog.dismiss()

        val dialog = MessageDialog.create(activity).apply {
            setTitleRes(R.string.save_success)
            setText(activity.getString(R.string.save_to) + filePath)
            setBackgroundColor(activity.resources.getColor(R.color.success))
        }
        dialog.show()
    }
}
