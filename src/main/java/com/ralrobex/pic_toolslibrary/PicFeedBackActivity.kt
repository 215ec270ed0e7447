/*
 * The feedback screen as the settings screen starts it: the same screen as FeedBackSettingActivity.
 */
package com.ralrobex.pic_toolslibrary

import com.valbelix.setting.FeedBackSettingActivity

class PicFeedBackActivity : FeedBackSettingActivity()
