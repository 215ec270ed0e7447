/*
 * The policy page as the settings screen and the privacy dialog start it: the same page as
 * PolicyToolsSetActivity, showing the address passed in TITLE.
 */
package com.ralrobex.pic_toolslibrary

import com.valbelix.setting.PolicyToolsSetActivity

class PolicyToolsActivity : PolicyToolsSetActivity()
