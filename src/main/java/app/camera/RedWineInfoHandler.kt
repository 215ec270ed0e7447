/*
 * Formats a wine result as text and shows it through NewCameraMagnifygActivity.showCurrencyInfo,
 * wrapped in a CurrencyInfoBean. A null bean only closes the loading dialog and shows nothing.
 */
package app.camera

import android.text.TextUtils
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.RedWineBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import kotlin.jvm.internal.Lambda

class RedWineInfoHandler(private val activity: NewCameraMagnifygActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        val bean = t as RedWineBean?
        activity.loadingDialog?.dismiss()
        bean?.let {
            val builder = StringBuilder()
            builder.append(
                if (TextUtils.isEmpty(it.wineNameCn))
                    "名称：未知\n"
                else
                    "名称：" + it.wineNameCn + "\n"
            )
            // The detail branch appends five lines to builder and yields the description line, so
            // the text runs name, details, then description. With no name and hasdetail 0 it is
            // "名称：未知\n简介：暂无相关信息\n".
            val info = if (it.hasdetail == 1) {
                builder.append("酒类型：" + it.classifyByColor + "\n")
                builder.append("产区中文名：" + it.subRegionCn + "\n")
                builder.append("色泽：" + it.color + "\n")
                builder.append("酒庄中文名：" + it.wineryCn + "\n")
                builder.append("产区中文名：" + it.regionCn + "\n")
                "简介：" + it.description + "\n"
            } else {
                "简介：暂无相关信息\n"
            }

            // The assembled text goes in as the first constructor argument, the same bean type
            // showCurrencyInfo takes for currency results.
            val currencyInfo = CurrencyInfoBean(builder.toString() + info, 0, "", "", "", "", "", "")
            NewCameraMagnifygActivity.showCurrencyInfo(activity, currencyInfo)
        }
    }
}
