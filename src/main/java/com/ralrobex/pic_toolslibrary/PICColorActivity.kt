/*
 * The colour tool the main menu's tool button opens.
 */
package com.ralrobex.pic_toolslibrary

import base.BaseActivity

class PICColorActivity : BaseActivity()
