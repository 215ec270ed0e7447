/*
 * For action 0 the click goes to a RelativeCalculatorFragment. Otherwise the photo shown in a
 * NewAlbumActivity is deleted from storage and from the path list, and the activity then either
 * closes when no photos remain or loads the previous photo through Glide.
 */
package app.calculator

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import java.io.File

class AlbumDeleteListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as RelativeCalculatorFragment).onClick(v)
            else -> {
                val activity = target as NewAlbumActivity
                File(activity.photoPaths[activity.currentIndex]).delete()
                activity.photoPaths = activity.photoPaths.minus(activity.photoPaths[activity.currentIndex])
                if (activity.photoPaths.isEmpty()) {
                    Toast.makeText(activity, "没有照片了！", Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    // The index steps back one place and is clamped at 0: deleting index 2 of [a,
                    // b, c] shows b at index 1, while deleting index 0 shows the new first photo.
                    activity.currentIndex = activity.currentIndex - 1
                    if (activity.currentIndex < 0) activity.currentIndex = 0
                    Glide.with(activity).load(activity.photoPaths[activity.currentIndex]).into((activity.imageView)!!)
                }
            }
        }
    }

}
