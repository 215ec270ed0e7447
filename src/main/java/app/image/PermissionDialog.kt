/*
 * Storage-permission dialog that cannot be closed by touching outside it. The cancel button uses
 * DialogButtonListener with kind 0, which calls listener?.onCancel and then dismisses the dialog.
 * The agree button is wired to MorseClipboardListener with kind 1.
 */
package app.image

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.calculator.MorseClipboardListener
import com.whwq.qujuhuihuawu.R

class PermissionDialog(
    context: Context,
    themeResource: Int
) :
    Dialog(context, themeResource) {

    /**
     * This is null until PermissionGate assigns it after show().
     */
    var listener: DialogActionListener? = null

    var hostContext: Context? = context

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.premiss_dialog_layout, null)
        setContentView(rootView)
        setOnDismissListener(DismissListener(this))
        // Outside touches are ignored, so the user must tap one of the two buttons.
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.protocol_content).apply {
            text = hostContext?.getString(R.string.premiss_tips)
        }
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener(MorseClipboardListener(this, 1))
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener(DialogButtonListener(this, 0))
    }

    interface DialogActionListener {
        fun onAgree()

        fun onConfirm() = onAgree()

        fun onCancel()
    }
}
