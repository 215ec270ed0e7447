/*
 * Serves as the main tool menu and shows scan results. onCreate first points the shared
 * PreferenceProperty at this app's private preferences, then inflates the layout and binds each
 * button to its click listener. When a scan returns with the scan request code, onActivityResult
 * rebuilds a ScanResult from the result extras. If the result has text, it is shown in a dialog
 * with copy and cancel buttons.
 */
package com.ralrobex.pic_toolslibrary

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import ca.CyriRaMainBinding
import com.whwq.qujuhuihuawu.R
import app.image.DialogShowListener
import app.image.PreferenceProperty
import app.image.PrivacyDialog
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.integration.android.IntentIntegrator
import app.listeners.ToolMenuClickListener
import r8.MainAboutClickListener
import r8.MainClickListener
import r8.MainScanClickListener
import r8.MainSecondClickListener
import r8.MainThirdClickListener
import th.ScanFormats
import th.ScanResult

class CyriRaMainActivity: BaseActivity() {

    var binding: CyriRaMainBinding ?= null
    /** Set once the user agrees to the privacy dialog shown on the first start. */
    private var privacyAgreed by PreferenceProperty("privacy_agreed", false)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //之后的所有调用间，首选项均可使用预期名称
        val preference = getSharedPreferences(packageName, MODE_PRIVATE)
        // Done before the rest of setup, so later PreferenceProperty reads, such as the settings
        // screen's push switch, use the preferences stored under the package name.
        PreferenceProperty.preference = preference
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_pic_tools_main, null, false)
        setContentView(binding?.root)
        binding!!.scanButton.setOnClickListener(MainScanClickListener(this,1))
        binding!!.aboutButton.setOnClickListener(MainAboutClickListener(this,1))
        binding!!.mainButton.setOnClickListener(MainClickListener(this,1))
        binding!!.secondButton.setOnClickListener(MainSecondClickListener(this,1))
        binding!!.toolMenuButton.setOnClickListener(ToolMenuClickListener(this, 2))
        binding!!.thirdButton.setOnClickListener(MainThirdClickListener(this,1))
        if (!privacyAgreed && savedInstanceState == null) {
            val privacyDialog = PrivacyDialog()
            // Agreeing is remembered; refusing leaves the app.
            privacyDialog.callback = object : PrivacyDialog.PrivacyCallback {
                override fun onResult(needPullPager: Boolean) {
                    if (needPullPager) privacyAgreed = true else finish()
                }
            }
            privacyDialog.show(supportFragmentManager, "privacy")
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scanFormats: Collection<String>? = ScanFormats.formats
        var rawResult: ScanResult? = null
        // Any other request code leaves rawResult null, so no dialog appears.
        when(requestCode) {
            IntentIntegrator.REQUEST_CODE -> { // 扫码请求码
                // A cancelled or failed scan still yields a ScanResult, built only from data,
                // which may be null.
                if (resultCode == RESULT_OK) {
                    val contents = data!!.getStringExtra("SCAN_RESULT")
                    val formatName = data.getStringExtra("SCAN_RESULT_FORMAT")
                    val rawBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES")
                    // Int.MIN_VALUE marks a missing orientation extra and becomes null.
                    val intentOrientation = data.getIntExtra("SCAN_RESULT_ORIENTATION", Int.MIN_VALUE)
                    val orientation = if (intentOrientation == Int.MIN_VALUE) null else intentOrientation
                    val errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL")
                    val imagePath = data.getStringExtra("SCAN_RESULT_IMAGE_PATH")
                    rawResult = ScanResult(contents, formatName, rawBytes, orientation,
                        errorCorrectionLevel, imagePath, data)
                } else {
                    //初始化方式
                    rawResult = ScanResult(data)
                }
            }
        }
        // Only a result with non-empty contents reaches the dialog; empty or null text ends here
        // without any message.
        if(rawResult != null && !TextUtils.isEmpty(rawResult?.contents)) {
            rawResult?.contents?.let {scanResult ->
                val title = getString(R.string.tips_txt)
                // The copy and cancel buttons get no click handler here. DialogShowListener
                // receives the dialog, this activity and the scanned text when the dialog is
                // shown.
                val dialog = MaterialAlertDialogBuilder(this, 0)
                    .setPositiveButton(R.string.copy_txt, null)
                    .setNegativeButton(R.string.cancel_txt, null)
                    .create()
                dialog.setTitle(title)
                dialog.setMessage(scanResult)
                dialog.setOnShowListener(DialogShowListener(dialog, this, scanResult))
                dialog.show()
                // 对话框宽度为屏幕宽度的十分之九
                val attributes = dialog.window.attributes
                // Divides before multiplying, so the width is truncated to a whole tenth first:
                // 1080 px gives 972, and 1085 px also gives 972.
                attributes.width = resources.displayMetrics.widthPixels / 10 * 9
                dialog.window.attributes = attributes
            }
        }
    }

}
