/*
 * Tests AvatarMakeActivity against a local AvatarServer that serves the files of one folder, with
 * its address passed through the avatar.host system property. download() picks a spinner entry,
 * opens the download dialog, types a name and saves. await() polls the main looper until a
 * condition holds. One test downloads a picture, previews it from the list and saves a framed
 * copy. The other checks that an empty name and a missing file both keep the dialog open with an
 * error.
 */
package com.ralrobex.smalltoolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import avatar.AvatarServer;
import start.MediaScanner;
import tools.FileUtils;
import tools.ImageSaver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class AvatarMakeActivityTest {

    /**
     * Polls up to 200 times at 20 ms, about four seconds, idling the main looper each round so
     * that results posted from the background run. It then asserts the condition, so a timeout
     * fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The dialog is read with getLatestDialog right after the click, so the download button has to
     * show it synchronously.
     */
    private static Dialog download(AvatarMakeActivity a, int choice, String name) {
        ((Spinner) a.findViewById(R.id.avatar_spinner)).setSelection(choice);
        a.findViewById(R.id.download_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name_input)).setText(name);
        d.findViewById(R.id.download_save).performClick();
        return d;
    }

    @Test
    public void downloadsPreviewsAndSavesTheFramedAvatar() throws Exception {
        // The server serves src/test/resources/camera. The host string that start() returns is
        // stored in avatar.host before the activity is created.
        System.setProperty("avatar.host", new AvatarServer(new File("src/test/resources/camera")).start());
        AvatarMakeActivity a = Robolectric.setupActivity(AvatarMakeActivity.class);
        Dialog d = download(a, 1, "red");
        await(() -> !d.isShowing());
        Bitmap downloaded = BitmapFactory.decodeFile(FileUtils.getRootPath() + "/工具箱/头像/red");
        // The pixel at (120, 80) must equal the one in red.png, showing that the downloaded file
        // under the name red holds that picture.
        assertEquals(BitmapFactory.decodeFile("src/test/resources/camera/red.png").getPixel(120, 80), downloaded.getPixel(120, 80));
        RecyclerView list = a.findViewById(R.id.avatar_list);
        // 100 ms of looper time lets the list lay out its items before its first child is clicked.
        // 0 in the check below is View.VISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(0, a.previewLayout.getVisibility());
        a.findViewById(R.id.save_button).performClick();
        File folder = new File(FileUtils.getRootPath() + "/工具箱/头像制作/");
        // Waiting for the static ImageSaver.progressDialog to hide marks the save as finished.
        await(() -> !ImageSaver.progressDialog.isShowing());
        // The folder is expected to hold only this save, so its first file is taken as the saved
        // path.
        String path = folder.listFiles()[0].getPath();
        java.util.ArrayList<android.view.View> message = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(message, "已保存到" + path, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The corner pixel must carry the avatarFrame colour and the centre must match the
        // downloaded picture, so the frame surrounds the image.
        assertEquals(a.getColor(R.color.avatarFrame), saved.getPixel(2, 2));
        assertEquals(downloaded.getPixel(120, 80), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void emptyNameAndMissingPictureKeepTheDialogOpen() throws Exception {
        // An empty folder under the root path gives the server nothing to serve, so every name
        // answers HTTP 404.
        File empty = new File(FileUtils.getRootPath(), "empty");
        empty.mkdirs();
        System.setProperty("avatar.host", new AvatarServer(empty).start());
        AvatarMakeActivity a = Robolectric.setupActivity(AvatarMakeActivity.class);
        Dialog d = download(a, 0, "");
        // An empty name is rejected on the TextInputLayout before any download starts.
        assertEquals("请输入文件名称", ((TextInputLayout) d.findViewById(R.id.name_layout)).getError().toString());
        ((EditText) d.findViewById(R.id.name_input)).setText("blue");
        d.findViewById(R.id.download_save).performClick();
        EditText name = d.findViewById(R.id.name_input);
        // The download failure is reported on the EditText itself, not on the layout, once the 404
        // arrives.
        await(() -> name.getError() != null);
        assertEquals("下载失败: HTTP 404", name.getError().toString());
        assertTrue(d.isShowing());
        // A failed download must write no file.
        assertFalse(new File(FileUtils.getRootPath() + "/工具箱/头像/blue").exists());
    }
}
