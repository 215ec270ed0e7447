/*
 * 形状 (shape): the app has no shape screen of its own, so the hub's shape button opens the
 * drawing board, where shapes are drawn by hand strokes. The hub passes kind 0.
 */
package app.drawui

import com.base.toolslibrary.activity.draw.DrawActivity

class ShapeDrawClick(fragment: DrawToolFragment, val kind: Int) : DrawToolEntryClick(fragment, DrawActivity::class.java)
