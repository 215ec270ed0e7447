/*
 * The album button of a screen: action 3 opens the album from the magnifier camera.
 */
package clicks

import android.content.Intent
import android.view.View
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class PhotoViewClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as NewMtCameraMaginActivity).let { it.startActivity(Intent(it, NewAlbumActivity::class.java)) }
    }
}
