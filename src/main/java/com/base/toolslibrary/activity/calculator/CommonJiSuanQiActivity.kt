/*
 * Hosts one calculator or converter screen chosen by the intent's "KEY" extra. onCreate binds the
 * title bar and the main_fragment container, sets the matching title text and creates the matching
 * fragment. It then hands the fragment to switchFragment, which keeps every fragment it has added
 * in a list so a fragment already in that list is not added to the container again.
 */
package com.base.toolslibrary.activity.calculator

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBindings
import calculators.AreaFragment
import app.calculator.RelativeCalculatorFragment
import calculators.LengthFragment
import calculators.TemperatureFragment
import calculators.WeightFragment
import app.calculator.ui.CalculatorFragment
import com.whwq.qujuhuihuawu.R
import base.BaseActivity
import bindings.CommonJiSuanQiActivityBinding
import bindings.TitleBarBinding
import scientific.ScientificFragment

class CommonJiSuanQiActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: CommonJiSuanQiActivityBinding? = null
    /**
     * Every fragment added to main_fragment so far. switchFragment appends only on its add path,
     * so each fragment appears here at most once.
     */
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    /**
     * Opens one transaction per tracked fragment, hides it and commits. A final
     * transaction then shows the argument if it is already tracked, or otherwise adds it to the
     * main_fragment container and records the fragment. A null argument is never tracked, so it
     * reaches the add path and fails on the non-null assertion.
     */
    fun switchFragment(fragment: Fragment?) {
        if (fragments != null) {
            for (added in fragments) {
                val manager: FragmentManager = supportFragmentManager
                val beginTransaction: FragmentTransaction = manager.beginTransaction()
                beginTransaction.hide(added)
                beginTransaction.commit()
            }
        }

        val manager: FragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = manager.beginTransaction()
        if (fragments.contains(fragment)) {
            beginTransaction.show(fragment!!)
        } else {
            beginTransaction.add(R.id.main_fragment, fragment!!)
            fragments.add(fragment)
        }
        beginTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_common_jisuan, null, false)
        // missingId starts at the title bar and switches to main_fragment only when the title bar
        // was found but the container was not.
        var missingId = R.id.include_title
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.include_title)
        if (titleView != null) {
            val titleBar = TitleBarBinding.bind(titleView)
            val mainFragment = ViewBindings.findChildViewById<FrameLayout>(view, R.id.main_fragment)
            if (mainFragment != null) {
                val root = view as LinearLayout
                binding = CommonJiSuanQiActivityBinding(root, titleBar, mainFragment)
                setContentView(root)

                binding!!.titleBar.backView.setOnClickListener {
                    finish()
                }

                // A missing extra yields null, which matches no branch and falls through to the
                // plain calculator, the same as any unknown key.
                val key = intent.getStringExtra("KEY")
                val fragment: Fragment
                when (key) {
                    "亲戚" -> {
                        binding!!.titleBar.titleView.text = "亲戚计算器"
                        fragment = RelativeCalculatorFragment()
                    }

                    "普通" -> {
                        binding!!.titleBar.titleView.text = "普通计算器"
                        fragment = CalculatorFragment()
                    }

                    "进制" -> {
                        binding!!.titleBar.titleView.text = "进制计算器"
                        // Fully qualified because this CalculatorFragment is a different class
                        // from the one imported from app.calculator.ui, which the "普通" and default
                        // branches use.
                        fragment = app.calculator.CalculatorFragment()
                    }

                    "温度" -> {
                        binding!!.titleBar.titleView.text = "温度计算器"
                        fragment = TemperatureFragment()
                    }

                    "科学" -> {
                        binding!!.titleBar.titleView.text = "科学计算器"
                        fragment = ScientificFragment()
                    }

                    "面积" -> {
                        binding!!.titleBar.titleView.text = "面积换算"
                        fragment = AreaFragment()
                    }

                    "长度" -> {
                        binding!!.titleBar.titleView.text = "长度转换器"
                        fragment = LengthFragment()
                    }

                    "重量" -> {
                        binding!!.titleBar.titleView.text = "重量转换器"
                        fragment = WeightFragment()
                    }

                    else -> {
                        binding!!.titleBar.titleView.text = "普通计算器"
                        fragment = CalculatorFragment()
                    }
                }

                switchFragment(fragment)
                return
            }
            missingId = R.id.main_fragment
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
