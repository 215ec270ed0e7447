/*
 * 水印: the hub's watermark button opens the picture watermark tool.
 */
package app.drawui

import com.ralrobex.pic_toolslibrary.WaterMarkActivity

class ShuiyinClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, WaterMarkActivity::class.java)
