/*
 * Shows the about screen. It inflates its layout through data binding, fills the title and version
 * texts, and hands the back and copy buttons to their listeners.
 */
package com.ralrobex.pic_toolslibrary

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cyrira.ui.AndroidIdCopyListener
import cyrira.ui.ToolClickListener
import ca.AboutToolBinding
import com.whwq.qujuhuihuawu.R
import base.BaseActivity

/**
 * 关于页面
 */
class AboutToolActivity: BaseActivity() {

    var flag = DEFAULT_FLAG
    var binding: AboutToolBinding? = null

    companion object{
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the binding root itself becomes the content view, and
        // binding is non-null for the calls that follow.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_about_tool, null, false)
        setContentView(binding!!.root)
        binding!!.backButton.setOnClickListener(ToolClickListener(this, 0))
        binding!!.titleText.setText("关于我们")
        binding!!.versionText.setText("V1.0.0")
        binding!!.copyButton.setOnClickListener(AndroidIdCopyListener(this))
    }


}
