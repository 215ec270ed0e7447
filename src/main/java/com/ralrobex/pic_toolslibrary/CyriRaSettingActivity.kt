/*
 * Shows the tools settings screen. It sets the title, links the back, screen tool, policy, text
 * encoding and clipboard buttons to their listeners, and mirrors the stored push preference in a
 * toggle.
 */
package com.ralrobex.pic_toolslibrary

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cyrira.ui.CyriRaSettingListener
import ca.CyriRaSettingBinding
import com.whwq.qujuhuihuawu.R
import app.image.PreferenceProperty
import base.BaseActivity
import app.listeners.ClipboardClickListener
import app.listeners.PolicyClickListener
import app.listeners.ScreenToolClickListener
import app.listeners.TextEncodeClickListener
import r8.SettingBackListener

class CyriRaSettingActivity: BaseActivity() {

    var binding: CyriRaSettingBinding?= null
    /**
     * Backed by the stored preference push_setting, with false as its default.
     */
    var pushSwitch by PreferenceProperty("push_setting", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_pic_tools_setting, null, false)
        setContentView(binding?.root)
        binding!!.titleBar.titleText.text = getString(R.string.tools_txt)
        binding!!.titleBar.backButton.setOnClickListener(SettingBackListener(this, 1))
        binding!!.screenToolButton.setOnClickListener(ScreenToolClickListener(this, 2))
        binding!!.policyButton.setOnClickListener(PolicyClickListener(this, 2))
        binding!!.textEncodeButton.setOnClickListener(TextEncodeClickListener(this, 2))
        // The toggle gets its stored state before the change listener is attached, so setting it
        // here does not notify CyriRaSettingListener.
        binding!!.pushToggle.isChecked = pushSwitch
        binding!!.pushToggle.setOnCheckedChangeListener(CyriRaSettingListener(this))
        binding!!.clipboardButton.setOnClickListener(ClipboardClickListener(this, 2))
    }

}
