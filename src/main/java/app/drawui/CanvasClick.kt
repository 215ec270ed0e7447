/*
 * 画布: the hub's canvas tile opens the drawing board.
 */
package app.drawui

import com.base.toolslibrary.activity.draw.DrawActivity

class CanvasClick(fragment: DrawToolFragment) : DrawToolEntryClick(fragment, DrawActivity::class.java)
