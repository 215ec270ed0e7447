/*
 * Casts the received value to a nullable DiscernTokenBean, closes the loading dialog and stores
 * the bean, possibly null, as the activity's tokenBean; a value of another type throws
 * ClassCastException.
 */
package app.camera

import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import kotlin.jvm.internal.Lambda

class TokenResultHandler(private val activity: NewCameraMagnifygActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        val bean = t as DiscernTokenBean?
        activity.loadingDialog?.dismiss()
        activity.tokenBean = bean
    }
}
