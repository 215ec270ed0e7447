/*
 * Captures the avatar view's drawing cache and saves it as a PNG named by time under the avatar
 * folder through ImageSaver. On success it starts a media scan and leaves closing the progress
 * dialog to MediaScanCompleteListener. A null path or any exception closes the dialog here.
 */
package handlers;

import android.media.MediaScannerConnection;

import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import tools.ImageSaver;

public final class AvatarSaveTask implements Runnable {
    public final AvatarMakeActivity activity;

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        try {
            // The drawing cache must be enabled and built before getDrawingCache is read, or there
            // may be no bitmap to save.
            activity.avatarView.setDrawingCacheEnabled(true);
            activity.avatarView.buildDrawingCache(true);
            // The name uses the date, hours, minutes and seconds. For example, 14:05:09 on 3 May 2024
            // gives Image-20240503-14-05-09.png, so saves made within the same second share a name.
            String saveImgPath = ImageSaver.saveBitmap(activity, activity.avatarView.getDrawingCache(), "/工具箱/头像制作/", "Image-" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()) + ".png");
            if (saveImgPath != null) {
                MediaScannerConnection.scanFile(activity, new String[]{saveImgPath}, null, new MediaScanCompleteListener(activity, saveImgPath));
                return;
            }
            ImageSaver.progressDialog.dismiss();
        } catch (Exception unused) {
            ImageSaver.progressDialog.dismiss();
        }
    }

    public AvatarSaveTask(AvatarMakeActivity activity) {
        this.activity = activity;
    }
}
