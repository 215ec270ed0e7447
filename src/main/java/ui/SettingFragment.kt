/*
 * The settings list of SettSetActivity: the user agreement and privacy policy pages, about,
 * feedback and the font-size screen.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fontsize.FontSizeActivity
import com.valbelix.setting.AboutToolSetActivity
import com.valbelix.setting.FeedBackSettingActivity
import com.valbelix.setting.PolicyToolsSetActivity
import com.whwq.qujuhuihuawu.R

class SettingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // The agreement and privacy rows open the same screen and differ only in the string
        // resource passed as page.
        view.findViewById<View>(R.id.settingUser).setOnClickListener { open(PolicyToolsSetActivity::class.java, R.string.user_url) }
        view.findViewById<View>(R.id.settingPrivacy).setOnClickListener { open(PolicyToolsSetActivity::class.java, R.string.private_url) }
        // About, feedback and font size pass 0, so they open with no extras.
        view.findViewById<View>(R.id.settingAbout).setOnClickListener { open(AboutToolSetActivity::class.java, 0) }
        view.findViewById<View>(R.id.settingFeedback).setOnClickListener { open(FeedBackSettingActivity::class.java, 0) }
        view.findViewById<View>(R.id.settingFontSize).setOnClickListener { open(FontSizeActivity::class.java, 0) }
        return view
    }

    /**
     * page is a string resource id, with 0 meaning none; for a page, TITLE carries that resource's
     * text and CONTENT is empty.
     */
    private fun open(screen: Class<out Activity>, page: Int) {
        // requireContext throws if the fragment is not attached.
        val intent = Intent(requireContext(), screen)
        if (page != 0) {
            intent.putExtra("TITLE", getString(page))
            intent.putExtra("CONTENT", "")
        }
        startActivity(intent)
    }
}
