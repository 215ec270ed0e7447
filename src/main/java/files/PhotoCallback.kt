/*
 * Keeps the magnifier camera screen whose photos are handled.
 */
package files

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class PhotoCallback(val activity: NewMtCameraMaginActivity)
