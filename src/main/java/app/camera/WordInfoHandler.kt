/*
 * Shows a word result for NewCameraMagnifygActivity after closing the loading dialog. A non-null
 * bean fills a WordResultDialog with the result layout visible, the joined words and the image at
 * picturePath; a null bean produces a toast.
 */
package app.camera

import android.view.View
import android.widget.Toast
import app.dialog.WordResultDialog
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.WordInfoBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.whwq.qujuhuihuawu.R
import kotlin.jvm.internal.Lambda

class WordInfoHandler(private val activity: NewCameraMagnifygActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        val bean = t as WordInfoBean?
        activity.loadingDialog?.dismiss()
        if (bean != null) {
            val dialog = WordResultDialog(activity, R.style.dialog)
            dialog.defaultLayout?.visibility = View.GONE
            dialog.resultLayout?.visibility = View.VISIBLE
            dialog.titleView?.visibility = View.VISIBLE
            val builder = StringBuilder()
            try {
                // Each entry's words is followed by a newline, so entries "A" and "B" give
                // "A\nB\n"; a failing cast stops the loop before any text is set.
                for (result in bean.words_result) {
                    val words = result.words
                    builder.append(words + "\n")
                }
                dialog.wordsText = builder.toString()
                dialog.wordsView?.text = builder.toString()
                // Glide runs after the text is set, so a null mContext or imageView loses only the
                // image, not the words.
                Glide.with(dialog.mContext!!).asDrawable().load(activity.picturePath).into(dialog.imageView!!)
            } catch (e: Exception) {

            }
            // Exceptions above are swallowed and the dialog is shown anyway, possibly without text
            // or image.
            dialog.show()
        } else {
            Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show()
        }
    }
}
