/*
 * Length conversion between the units of the app's own table (metres per unit).
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.listeners.ConversionClickListener
import base.BaseActivity
import com.whwq.qujuhuihuawu.R

class ConversionActivity : BaseActivity() {
    /**
     * Parallel to metresPerUnit by index, and each spinner position indexes both arrays.
     */
    val names = arrayOf("千米", "米", "厘米", "毫米", "英里", "英尺", "英寸", "市里", "市尺")
    /**
     * Metres in one unit. 市里 is 500 m and 市尺 is 1/3 m.
     */
    val metresPerUnit = doubleArrayOf(1000.0, 1.0, 0.01, 0.001, 1609.344, 0.3048, 0.0254, 500.0, 1.0 / 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convert)
        findViewById<TextView>(R.id.titleTv).text = "长度换算"
        findViewById<TextView>(R.id.backTv).setOnClickListener(ConversionClickListener(this, 0))
        val from = findViewById<Spinner>(R.id.fromSpinner)
        val to = findViewById<Spinner>(R.id.toSpinner)
        from.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        to.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        // The screen opens converting 米 to 厘米.
        from.setSelection(1)
        to.setSelection(2)
        findViewById<TextView>(R.id.convertButton).setOnClickListener {
            val value = findViewById<EditText>(R.id.valueInput).text.toString().toDoubleOrNull()
            // The value goes through metres: value × metres per "from" unit ÷ metres per "to"
            // unit. For 2 米 to 厘米 that is 2 × 1 / 0.01 = 200. Rounding to 10 significant digits
            // hides binary floating-point tails. stripTrailingZeros and toPlainString then print
            // "200" rather than "2E+2", and 1 市尺 in 米 prints as 0.3333333333.
            findViewById<TextView>(R.id.resultText).text = if (value == null) "请输入数值" else
                (value * metresPerUnit[from.selectedItemPosition] / metresPerUnit[to.selectedItemPosition]).toBigDecimal()
                    .round(java.math.MathContext(10)).stripTrailingZeros().toPlainString() + " " + names[to.selectedItemPosition]
        }
    }
}
