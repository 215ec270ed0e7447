/*
 * Inflates a dialog layout into a binding and sizes the dialog window. onCreateView only works
 * for PrivacyDialog: it inflates dialog_privacy and checks five views in a fixed order.
 * onViewCreated positions the window with the constructor gravity and sets width and height as
 * fractions of the display size, using wrap-content when a fraction is 0.
 */
package app.image

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.PrivacyDialogBinding
import com.whwq.qujuhuihuawu.R

abstract class BindingDialogFragment<T : ViewBinding>(
    private var gravity: Int = Gravity.CENTER,
    widthRatio: Float = 0f,
    heightRatio: Float = 0f
) : DialogFragment() {

    /**
     * Stays 0, which means wrap-content, unless the init block accepts the constructor ratio.
     */
    private var widthRatio = 0f

    private var heightRatio = 0f

    lateinit var binding: T

    /**
     * A ratio above 1 is ignored. For example, 1.5 leaves 0, so the dialog wraps its content,
     * while 0.9 is kept. A negative ratio is stored but fails the > 0 test in onViewCreated, so it
     * also wraps.
     */
    init {
        if (widthRatio <= 1f) {
            this.widthRatio = widthRatio
        }

        if (heightRatio <= 1f) {
            this.heightRatio = heightRatio
        }
    }

    // Inflates the privacy dialog layout and binds its required views.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The cast throws ClassCastException for any subclass other than PrivacyDialog. The later
        // unchecked cast to T holds only because PrivacyDialog uses PrivacyDialogBinding.
        val fragment: Fragment = this as PrivacyDialog
        val view = fragment.layoutInflater.inflate(R.layout.dialog_privacy, null, false)
        // missingId is updated before each lookup, so the exception names the first view not
        // found. For example, if agreen and contentTv exist but not_agreen does not, the message
        // names not_agreen.
        var missingId = R.id.agreen
        val agreen: TextView? = ViewBindings.findChildViewById(view, R.id.agreen)
        if (agreen != null) {
            missingId = R.id.contentTv
            val contentTv: TextView? = ViewBindings.findChildViewById(view, R.id.contentTv)
            if (contentTv != null) {
                missingId = R.id.not_agreen
                val notAgreen: TextView? = ViewBindings.findChildViewById(view, R.id.not_agreen)
                if (notAgreen != null) {
                    missingId = R.id.titleTv
                    val titleTv: TextView? = ViewBindings.findChildViewById(view, R.id.titleTv)
                    if (titleTv != null) {
                        missingId = R.id.welcomTv
                        val welcomTv: TextView? = ViewBindings.findChildViewById(view, R.id.welcomTv)
                        if (welcomTv != null) {
                            binding = PrivacyDialogBinding(
                                view as LinearLayout,
                                agreen,
                                contentTv,
                                notAgreen,
                                titleTv,
                                welcomTv
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // If there is no window, no gravity or size is applied.
        requireDialog().window?.let { window ->
            val display = window.windowManager.defaultDisplay
            // The transparent background replaces the theme's window background, so only the
            // inflated layout shows.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.getAttributes().apply {
                gravity = this@BindingDialogFragment.gravity
            }

            // For example, a display 1080 pixels wide with ratio 0.9 gives a width of (1080 *
            // 0.9).toInt() = 972.
            val size = Point()
            display.getSize(size)
            if (widthRatio > 0) {
                params.width = (size.x * widthRatio).toInt()
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            if (heightRatio > 0) {
                params.height = (size.y * heightRatio).toInt()
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The changed params take effect only once they are assigned back to the window.
            window.attributes = params
        }

    }
}
