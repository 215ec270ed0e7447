/*
 * 照片绘画: the hub's photo drawing button opens the picture-to-sketch tool.
 */
package app.drawui

import com.ralrobex.pic_toolslibrary.PictureSketchActivity

class ZhapianClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, PictureSketchActivity::class.java)
