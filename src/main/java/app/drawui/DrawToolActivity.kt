/*
 * Hosts the drawing tools hub (DrawToolFragment) on the whole screen. The hub calls none of the
 * DrawToolListener methods, so they do nothing here.
 */
package app.drawui

import android.os.Bundle
import base.BaseActivity

class DrawToolActivity : BaseActivity(), DrawToolFragment.DrawToolListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, DrawToolFragment(this)).commit()
    }

    override fun onOpenPanel() {}

    override fun onClosePanel() {}

    override fun onReset() {}

    override fun onSave() {}
}
