/*
 * Shows a centred dialog at 0.9 of the display width with a warm-tips title, a welcome line ending
 * in the app name, and a body containing two tappable policy links. Each link opens
 * PolicyToolsActivity with a TITLE extra and an empty CONTENT extra. The agree button reports true
 * to callback and the disagree button reports false through SkipClickListener; each then calls
 * dismiss(). onViewCreated uses binding, which BindingDialogFragment.onCreateView fills, and it
 * calls super.onViewCreated first so the window is sized before the text is set.
 */
package app.image

import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.binding.PrivacyDialogBinding
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.whwq.qujuhuihuawu.R

/**
 * 隐私协议弹窗
 */
class PrivacyDialog : BindingDialogFragment<PrivacyDialogBinding>(Gravity.CENTER, 0.9f) {

    interface PrivacyCallback {
        fun onResult(needPullPager: Boolean)
    }

    /**
     * When this is null, both buttons still run dismiss but report nothing.
     */
    var callback: PrivacyCallback? = null
    /**
     * Tapping the user-agreement link passes R.string.user_url as TITLE. startActivity is skipped
     * when context is null, and the tapped TextView's highlight is set to transparent so no tap
     * highlight remains.
     */
    var userAgreementSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, PolicyToolsActivity::class.java)
            intent.putExtra("TITLE", getString(R.string.user_url))
            intent.putExtra("CONTENT", "")
            context?.startActivity(intent)
            (widget as TextView).highlightColor = resources.getColor(android.R.color.transparent)
        }

        // This override does not call super, so the link is drawn without the span's default link
        // colour and underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
    /**
     * This mirrors userAgreementSpan but passes R.string.private_url as TITLE.
     */
    var privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, PolicyToolsActivity::class.java)
            intent.putExtra("TITLE", getString(R.string.private_url))
            intent.putExtra("CONTENT", "")
            context?.startActivity(intent)
            (widget as TextView).highlightColor = resources.getColor(android.R.color.transparent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        isCancelable = false
        dialog?.setCancelable(false)
        binding.titleTv.text =
            StringBuilder().append(getString(R.string.warm_tips)).toString()
        binding.welcomTv.text =
            getString(R.string.welcome_txt) + resources.getString(R.string.app_name) + "!"
        // Without LinkMovementMethod, taps on the ClickableSpans never reach their onClick.
        binding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        // Four pieces are added in reading order. The two link pieces are paired with their click
        // spans and base_privacy_text, and the lead-in and closing pieces with
        // base_un_privacy_text. applySpans is called last, before spanned is read.
        binding.contentTv.text =
            SpanTextBuilder().apply {
                setText(getString(R.string.red_all))
                setTextColor(resources.getColor(R.color.base_un_privacy_text))
                setText(getString(R.string.dialog_user_url))
                setClickSpan(userAgreementSpan)
                setTextColor(resources.getColor(R.color.base_privacy_text))

                setText(getString(R.string.dialog_private_url))
                setClickSpan(privacyPolicySpan)
                setTextColor(resources.getColor(R.color.base_privacy_text))

                setText(getString(R.string.dialog_txt_3))
                setTextColor(resources.getColor(R.color.base_un_privacy_text))
                applySpans()
            }.spanned


        // The callback runs before dismiss, so the result is delivered first.
        binding.agreen.setOnClickListener {
            callback?.onResult(true)
            dismiss()
        }

        binding.notAgreen.setOnClickListener(SkipClickListener(this))
    }

    companion object {
        const val INITIAL_PAGE = 0

    }
}
