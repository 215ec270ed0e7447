/*
 * Checks the QR content entered in a QRCodeActivity and, when it is non-empty, shows a preview
 * dialog built from the dialog_tp layout. The preview bitmap is encoded from that content, the
 * slider progress given for both size arguments, the activity's foreground and background colors,
 * and its logo when one is set. The cancel button gets a QRCodeDismissListener, and the confirm
 * button gets a QrGenerateClickListener that receives the same dialog and image view. Action 0
 * instead forwards the click to a CalculatorFragment.
 */
package app.calculator

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.QrCodeEncoder
import com.ralrobex.smalltoolslibrary.QRCodeActivity
import com.google.android.material.button.MaterialButton
import com.whwq.qujuhuihuawu.R
import handlers.QrGenerateClickListener

class QRCodeGenerateListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as CalculatorFragment).onClick(v)
            else -> {
                val activity = target as QRCodeActivity
                // Only a zero-length string counts as empty here, so text made of spaces goes on
                // to encoding, while empty text marks the input layout with an error and opens no
                // dialog.
                if (TextUtils.isEmpty(activity.binding.contentInput.text.toString())) {
                    activity.binding.contentInputLayout.error = "请输入二维码内容"
                    activity.binding.contentInputLayout.isErrorEnabled = true
                } else {
                    val dialogBuilder = MaterialAlertDialogBuilder(activity, 0)
                    val dialog: AlertDialog = dialogBuilder.create()
                    val dialogView = View.inflate(activity, R.layout.dialog_tp, null)
                    dialog.setView(dialogView)
                    dialog.show()
                    val imageView: ImageView = dialogView.findViewById(R.id.imageView)
                    val button1: MaterialButton = dialogView.findViewById(R.id.button1)
                    val button2: MaterialButton = dialogView.findViewById(R.id.button2)
                    button1.text = "取消"
                    button1.setBackgroundColor(activity.resources.getColor(R.color.itemBackColor))
                    button2.text = "确定"
                    button2.setBackgroundColor(activity.resources.getColor(R.color.zts))
                    // The two branches differ only in the last argument, which is null without a
                    // logo and the activity's logoBitmap otherwise.
                    imageView.setImageBitmap(
                        if (activity.logoBitmap == null) {
                            QrCodeEncoder.createBitmap(activity.binding.contentInput.text.toString(),
                                activity.binding.qrSizeSlider.progress,
                                activity.binding.qrSizeSlider.progress, activity.foregroundColor,
                                activity.backgroundColor, null)
                        } else {
                            QrCodeEncoder.createBitmap(activity.binding.contentInput.text.toString(),
                                activity.binding.qrSizeSlider.progress,
                                activity.binding.qrSizeSlider.progress, activity.foregroundColor,
                                activity.backgroundColor, activity.logoBitmap)
                        }
                    )
                    button1.setOnClickListener(QRCodeDismissListener( dialog,1))
                    button2.setOnClickListener(QrGenerateClickListener(activity, dialog, imageView))
                    // Integer division makes the width nine tenths of the screen width after
                    // rounding down to a multiple of ten: 1080 px gives 1080 / 10 * 9 = 972, and
                    // 1085 px also gives 108 * 9 = 972.
                    val attributes = dialog.getWindow().getAttributes()
                    attributes.width = activity.resources.displayMetrics.widthPixels / 10 * 9
                    dialog.getWindow().setAttributes(attributes)
                }
            }
        }
    }

}
