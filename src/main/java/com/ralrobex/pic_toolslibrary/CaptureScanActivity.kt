/*
 * Runs a barcode scan on a screen whose scanning view is built in code, not in the layout.
 * onCreate creates the DecoratedBarcodeView and hands it to a CaptureManager set up from the
 * launching intent and saved state. It then starts decoding and adds the view to the layout's
 * frame. Each lifecycle, saved-state and permission callback is passed on to the manager, so the
 * manager follows this screen's state.
 */
package com.ralrobex.pic_toolslibrary

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.whwq.qujuhuihuawu.R
import base.BaseActivity

/**
 * 扫二维码，带自定义扫描界面
 */
class CaptureScanActivity: BaseActivity() {

    //扫描界面
    var barcodeView: DecoratedBarcodeView? = null
    //二维码管理器，包含生命周期，拍照管理，相机权限管理等
    var captureManager: CaptureManager ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_scan)
        barcodeView = DecoratedBarcodeView(this)
        // The manager must exist before any callback below forwards to it; the null-safe calls
        // skip forwarding if creation never happened.
        captureManager = CaptureManager(this,barcodeView)
        captureManager!!.initializeFromIntent(intent,savedInstanceState)
        captureManager!!.decode()
        val viewLay = findViewById<FrameLayout>(R.id.scan_parent_layout)
        viewLay.addView(barcodeView)
    }


    override fun onResume() {
        super.onResume()

        captureManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        captureManager?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view sees each key first; only keys it does not consume reach the default
        // handling.
        return barcodeView!!.onKeyDown(keyCode,event) || super.onKeyDown(keyCode, event)
    }

}
