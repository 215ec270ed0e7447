/*
 * The spirit level screen.
 */
package com.base.toolslibrary.activity

import base.BaseActivity

class LevelActivity : BaseActivity()
