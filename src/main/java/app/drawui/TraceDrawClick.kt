/*
 * 临摹 (trace): the app has no tracing screen of its own, so the hub's trace button opens the
 * drawing board, where a picture is copied by hand strokes. The hub passes kind 0.
 */
package app.drawui

import com.base.toolslibrary.activity.draw.DrawActivity

class TraceDrawClick(fragment: DrawToolFragment, val kind: Int) : DrawToolEntryClick(fragment, DrawActivity::class.java)
