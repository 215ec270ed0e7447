/*
 * Opens one tool of the drawing tools hub (DrawToolFragment) from its button: the screen the
 * subclass names, with the colouring category as the "classify" extra where one is given.
 */
package app.drawui

import android.content.Intent
import android.view.View

open class DrawToolEntryClick(
    val fragment: DrawToolFragment,
    private val screen: Class<*>,
    private val classify: String? = null,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(fragment.requireActivity(), screen)
        if (classify != null) {
            intent.putExtra("classify", classify)
        }
        fragment.startActivity(intent)
    }
}
