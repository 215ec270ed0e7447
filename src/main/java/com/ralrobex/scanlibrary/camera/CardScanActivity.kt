/*
 * Card scan: its scan button (CardScanListener) asks for consent and the camera and storage
 * permissions the first time, then opens the recognition camera for a bank card (type 19).
 */
package com.ralrobex.scanlibrary.camera

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.calculator.CardScanListener
import base.BaseActivity
import com.whwq.qujuhuihuawu.R

class CardScanActivity : BaseActivity() {
    /** True once the camera and storage permissions are granted. */
    val isPermissionAgreed: Boolean
        get() = NewCameraMagnifygActivity.PERMISSIONS.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_scan)
        findViewById<View>(R.id.card_scan_button).setOnClickListener(CardScanListener(this, 1))
    }

    fun startScan() {
        NewCameraMagnifygActivity.start(this, 19)
    }
}
