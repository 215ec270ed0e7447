/*
 * Displays a currency result for NewCameraMagnifygActivity after closing the loading dialog; a
 * null bean produces a toast instead.
 */
package app.camera

import android.widget.Toast
import app.dialog.CurrencyResultDialog
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.whwq.qujuhuihuawu.R
import kotlin.jvm.internal.Lambda

class CurrencyInfoHandler(private val activity: NewCameraMagnifygActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        val bean = t as CurrencyInfoBean?
        activity.loadingDialog?.dismiss()
        bean?.let {
            // discernType 6 uses the shared showCurrencyInfo display, also used by
            // RedWineInfoHandler. Any other type opens CurrencyResultDialog with picturePath and
            // the bean's image.
            if (activity.discernType == 6) {
                NewCameraMagnifygActivity.showCurrencyInfo(activity, it)
            } else {
                val dialog = CurrencyResultDialog(activity, R.style.dialog)
                dialog.setData(activity.picturePath, it.image)
                dialog.show()
            }
        } ?: Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show()
    }
}
