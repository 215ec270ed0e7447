/*
 * Builds the about screen: it inflates a layout, checks that each required child exists in a fixed
 * order, wraps them in an AboutToolBinding and shows the root, then sets the title and a version
 * line read from the package manager. The binding field is set only after every child is found, so
 * the later binding!! calls in onCreate cannot fail on it. If any child is missing, onCreate
 * throws instead of showing a partial screen.
 */
package com.valbelix.setting

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.AboutClickListener
import app.listeners.ConversionClickListener
import com.whwq.qujuhuihuawu.R
import databinding.AboutToolBinding
import base.BaseActivity

class AboutToolSetActivity : BaseActivity() {
    var binding: AboutToolBinding? = null
    var tapCount = DEFAULT_VALUE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_about_tool, null, false)
        // id of the view looked up last, named in the error if it is missing
        var missingId = R.id.backIv
        // Each lookup runs only if the one before returned non-null, and missingId is updated just before
        // it, so the error at the end names the first view that was not found.
        val backIv = ViewBindings.findChildViewById(view, R.id.backIv) as ImageView?
        if (backIv != null) {
            missingId = R.id.include_title
            val includeTitle = ViewBindings.findChildViewById(view, R.id.include_title) as ConstraintLayout?
            if (includeTitle != null) {
                missingId = R.id.logo
                val logo = ViewBindings.findChildViewById(view, R.id.logo) as ImageView?
                if (logo != null) {
                    missingId = R.id.nameTv
                    val nameTv = ViewBindings.findChildViewById(view, R.id.nameTv) as TextView?
                    if (nameTv != null) {
                        missingId = R.id.title_tv
                        val titleTv = ViewBindings.findChildViewById(view, R.id.title_tv) as TextView?
                        if (titleTv != null) {
                            missingId = R.id.versionTv
                            val versionTv = ViewBindings.findChildViewById(view, R.id.versionTv) as TextView?
                            if (versionTv != null) {
                                // The inflated view itself becomes the root, so the layout's top
                                // element must be a ConstraintLayout or this cast throws.
                                val root = view as ConstraintLayout
                                binding = AboutToolBinding(
                                    root, backIv, includeTitle, logo, nameTv, titleTv, versionTv
                                )
                                setContentView(root)
                                binding!!.backIv.setOnClickListener(ConversionClickListener(this, 2))
                                binding!!.titleTv.text = "关于我们"
                                // The version is looked up by this app's own package name with no
                                // flags; if that fails, the stack trace is printed and a fixed
                                // message takes the place of the version, so the screen still
                                // opens.
                                val versionName = try {
                                    packageManager.getPackageInfo(packageName, 0).versionName
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    "未能是别的版本号"
                                }
                                binding!!.versionTv.text = "V" + versionName
                                binding!!.includeTitle.setOnClickListener(AboutClickListener(this, 2))
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and missingId then holds that lookup's id, which
        // is turned into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
