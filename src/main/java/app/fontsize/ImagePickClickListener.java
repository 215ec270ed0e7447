/*
 * Starts the storage permission request when an item is clicked in ImgSelectActivity. It asks for
 * read and write external storage and sets the explain and settings callbacks. The result goes to
 * a GalleryPermissionCallback that reaches this listener's activity.
 */
package app.fontsize;

import android.Manifest;
import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

public class ImagePickClickListener implements OnItemClickListener {

    public final ImgSelectActivity activity;

    public ImagePickClickListener(ImgSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        PermissionBuilder request = new PermissionMediator(activity)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
        // Set before request() is called, so it applies to this request.
        request.explainReasonBeforeRequest = true;
        request.explainReasonCallback = RationaleListener.instance;
        request.forwardToSettingsCallback = bn.ForwardToSettingsPrompt.INSTANCE;
        request.request(new GalleryPermissionCallback(this));
    }
}
