/*
 * Helpers shared by the camera tests. lens decodes a picture from the test resources folder and
 * passes it to Lens.setPicture. grant mounts external storage and grants every permission in the
 * camera activity's list. awaitDialog polls for a new dialog that is showing, and texts gathers
 * the text in a view tree for its failure message.
 */
package com.ralrobex.scanlibrary.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.Lens;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Puts a picture before the stand-in camera, grants permissions and waits for dialogs. */
final class CameraTestSupport {
    private CameraTestSupport() {
    }

    static void lens(String name) {
        // The path is relative, so it resolves against the working directory and the tests must
        // run from the module root.
        Lens.setPicture(BitmapFactory.decodeFile("src/test/resources/camera/" + name));
    }

    static void grant(Activity a) {
        // Storage is marked mounted as well as granted, so code that checks the storage state
        // finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(a.getApplication()).grantPermissions(NewCameraMagnifygActivity.PERMISSIONS);
    }

    /** Idles the main looper until a dialog other than `before` (or a loading dialog) shows; answers come from another thread. */
    static Dialog awaitDialog(Dialog before) throws InterruptedException {
        // Up to 250 rounds of 20 ms each, about five seconds, before failing.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            Dialog d = ShadowDialog.getLatestDialog();
            // Skips `before`, hidden dialogs and loading dialogs, so the caller gets the next
            // dialog that carries an answer.
            if (d != null && d != before && d.isShowing() && !(d instanceof dialogs.LoadingDialog)) return d;
            Thread.sleep(20);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // The failure message gives the latest toast and the latest dialog's class, whether it
        // shows, and its texts, to show where the flow stopped.
        throw new AssertionError("no dialog; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + "; latest: " + (d == null ? null : d.getClass() + " " + d.isShowing() + " " + texts(d.getWindow().getDecorView())));
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        // Walks the tree depth-first, adding each TextView's text followed by a newline.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
