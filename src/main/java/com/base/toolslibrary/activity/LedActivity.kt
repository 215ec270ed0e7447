/*
 * LED colours: the text colour and the background colour, each picked in the colour dialog and
 * shown on its card; back closes the screen.
 */
package com.base.toolslibrary.activity

import android.graphics.Color
import android.os.Bundle
import androidx.cardview.widget.CardView
import app.listeners.AboutClickListener
import app.listeners.CameraClickListener
import app.listeners.SettingsClickListener
import base.BaseActivity
import com.whwq.qujuhuihuawu.R

class LedActivity : BaseActivity() {
    /**
     * Colours are in #AARRGGBB form with FF alpha, so both defaults are opaque. They are parsed
     * with Color.parseColor only in onCreate.
     */
    var textColorHex = "#FF4CAF50"
    var backgroundColorHex = "#FF000000"
    /**
     * Card that shows textColorHex; backgroundCard shows backgroundColorHex.
     */
    lateinit var previewCard: CardView
    lateinit var backgroundCard: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_led_colors)
        previewCard = findViewById(R.id.led_text_card)
        backgroundCard = findViewById(R.id.led_bg_card)
        // The cards are painted once here, so assigning the hex fields afterwards does not repaint
        // them by itself.
        previewCard.setCardBackgroundColor(Color.parseColor(textColorHex))
        backgroundCard.setCardBackgroundColor(Color.parseColor(backgroundColorHex))
        // Each listener is built with this activity and kind 0.
        findViewById<android.view.View>(R.id.led_back).setOnClickListener(AboutClickListener(this, 0))
        findViewById<android.view.View>(R.id.led_text_color).setOnClickListener(SettingsClickListener(this, 0))
        findViewById<android.view.View>(R.id.led_bg_color).setOnClickListener(CameraClickListener(this, 0))
    }
}
