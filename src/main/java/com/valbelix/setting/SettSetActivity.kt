/*
 * Hosts a SettingFragment: it inflates a layout, requires its container child, builds a
 * SettingBinding and shows the root, then commits a transaction that puts a new fragment into that
 * container.
 */
package com.valbelix.setting

import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.whwq.qujuhuihuawu.R
import databinding.SettingBinding
import base.BaseActivity
import ui.SettingFragment

class SettSetActivity : BaseActivity() {
    var binding: SettingBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_setting_tool, null, false)
        val container = ViewBindings.findChildViewById(view, R.id.container) as FrameLayout?
        if (container == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as ConstraintLayout
        binding = SettingBinding(root, container)
        setContentView(root)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in R.id.container before adding the new one.
        transaction.replace(R.id.container, SettingFragment())
        transaction.commit()
    }
}
