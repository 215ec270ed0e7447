/*
 * Currency conversion from the app's own table of rates (yuan per unit of each currency).
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import base.BaseActivity
import com.whwq.qujuhuihuawu.R
import java.util.Locale

class HuiLvConversionActivity : BaseActivity() {
    /**
     * Parallel to yuanPerUnit by index. The rates are fixed in code.
     */
    val names = arrayOf("人民币 CNY", "美元 USD", "欧元 EUR", "日元 JPY", "英镑 GBP", "港币 HKD", "韩元 KRW")
    /**
     * Yuan for one unit of each currency, so CNY is 1.0.
     */
    val yuanPerUnit = doubleArrayOf(1.0, 7.12, 7.75, 0.048, 9.05, 0.91, 0.0053)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convert)
        findViewById<TextView>(R.id.titleTv).text = "汇率换算"
        findViewById<TextView>(R.id.backTv).setOnClickListener { finish() }
        val from = findViewById<Spinner>(R.id.fromSpinner)
        val to = findViewById<Spinner>(R.id.toSpinner)
        from.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        to.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        // "From" stays at its default first position, CNY, and "to" starts at USD.
        to.setSelection(1)
        findViewById<TextView>(R.id.convertButton).setOnClickListener {
            val value = findViewById<EditText>(R.id.valueInput).text.toString().toDoubleOrNull()
            // The amount goes through yuan: value × rate of "from" ÷ rate of "to". For 100 USD to
            // EUR that is 100 × 7.12 / 7.75 ≈ 91.870967, printed as "91.87". Locale.ROOT keeps "."
            // as the decimal point whatever the device locale.
            findViewById<TextView>(R.id.resultText).text = if (value == null) "请输入金额" else String.format(Locale.ROOT,
                "%.2f", value * yuanPerUnit[from.selectedItemPosition] / yuanPerUnit[to.selectedItemPosition]) + " " + names[to.selectedItemPosition]
        }
    }
}
