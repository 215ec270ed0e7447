/*
 * Exercises NewCameraMagnifygActivity with native graphics, feeding it a chosen picture through
 * CameraTestSupport.lens and checking what a capture produces. A recognition server is started
 * once for the class. open() grants the permissions and answers the request, then waits for a
 * token unless magnifier mode is asked for. recognise() builds on open() by capturing and
 * returning the answer dialog. The tests cover the magnifier's zoomed save and the album's delete,
 * several recognition modes read back from the dialog's text or image, and closing the screen when
 * permissions are refused.
 */
package com.ralrobex.scanlibrary.camera;

import static com.ralrobex.scanlibrary.camera.CameraTestSupport.awaitDialog;
import static com.ralrobex.scanlibrary.camera.CameraTestSupport.lens;
import static com.ralrobex.scanlibrary.camera.CameraTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;
import com.whwq.qujuhuihuawu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCameraMagnifygActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started in @BeforeClass, so all tests in this class share one running recognition
        // server.
        new recognition.RecognitionServer().start();
    }

    private NewCameraMagnifygActivity open(Intent extras) throws InterruptedException {
        NewCameraMagnifygActivity a = Robolectric.buildActivity(NewCameraMagnifygActivity.class, extras).setup().get();
        CameraTestSupport.grant(a);
        // Request code 10 with a zero-filled int[3] reports each of the three PERMISSIONS as
        // granted.
        a.onRequestPermissionsResult(10, NewCameraMagnifygActivity.PERMISSIONS, new int[3]);
        ShadowLooper.idleMainLooper();
        // Polls up to 250 times at 20 ms, about five seconds, until the activity holds a token. An
        // intent carrying isBlowUp stops the loop at once, because magnifier mode does not wait
        // for a token.
        for (int i = 0; i < 250 && a.getTokenBean() == null && !extras.hasExtra("isBlowUp"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return a;
    }

    private static Intent type(int t) {
        return new Intent().putExtra("viewFromType", t);
    }

    @Test
    public void magnifierZoomsSavesAndAlbumDeletes() throws Exception {
        lens("red.png");
        NewCameraMagnifygActivity a = open(new Intent().putExtra("isBlowUp", true));
        ((SeekBar) a.findViewById(R.id.linear_zoom)).setProgress(50);
        a.findViewById(R.id.camera_capture_button).performClick();
        ShadowLooper.idleMainLooper();
        File[] saved = new File(PathUtils.getExternalAppPicturesPath()).listFiles();
        assertEquals(1, saved.length);
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        // The expected width is 240 / 4.5, about 53.3 pixels, with a tolerance of one pixel either
        // way.
        assertEquals(240 / 4.5, photo.getWidth(), 1);   // zoom 0.5 is 4.5x: the middle of the red circle
        // Extracts the red channel of the corner pixel and expects about 0xD0, within 8. This
        // shows that even the crop's edge lies inside the red shape.
        assertEquals(0xD0, (photo.getPixel(0, 0) >> 16) & 0xFF, 8);
        assertEquals("照片已保存", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.photo_view_button).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        NewAlbumActivity b = Robolectric.buildActivity(NewAlbumActivity.class, album).setup().get();
        // Deleting in the album must remove the only saved photo, leave the pictures folder empty
        // and close the album.
        b.findViewById(R.id.album_delete).performClick();
        assertEquals(0, new File(PathUtils.getExternalAppPicturesPath()).listFiles().length);
        assertTrue(b.isFinishing());
    }

    /** Takes a photo of the picture in the given recognition mode and returns the answer's dialog. */
    private Dialog recognise(int type, String picture) throws Exception {
        lens(picture);
        NewCameraMagnifygActivity a = open(type(type));
        // The current latest dialog is kept so that awaitDialog can tell the answer apart from a
        // dialog that was already there.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.camera_capture_button).performClick();
        Dialog answer = awaitDialog(before);
        // Dismissed so that the next recognise call starts with no answer on screen. The returned
        // dialog still holds its views for reading.
        answer.dismiss();
        return answer;
    }

    @Test
    public void recognisesTextCurrencyWineAndAnime() throws Exception {
        // Each call builds a fresh activity in its own mode. texts() gathers the dialog's words,
        // and that text doubles as the assertion's failure message.
        String words = texts(recognise(5, "blue.png").getWindow().getDecorView());
        assertTrue(words, words.contains("第1行文字") && words.contains("第2行文字"));
        String money = texts(recognise(6, "red.png").getWindow().getDecorView());
        assertTrue(money, money.contains("人民币") && money.contains("100元"));
        String wine = texts(recognise(7, "red.png").getWindow().getDecorView());
        assertTrue(wine, wine.contains("名称：未知") && wine.contains("红葡萄酒"));
        Dialog anime = recognise(10, "red.png");
        // Mode 10 is judged by the image in currency_after rather than by text. The centre pixel
        // is masked to RGB and must be pure red.
        Bitmap after = ((BitmapDrawable) ((ImageView) anime.findViewById(R.id.currency_after)).getDrawable()).getBitmap();
        assertEquals(0xFF0000, after.getPixel(after.getWidth() / 2, after.getHeight() / 2) & 0xFFFFFF);  // #D03030 posterised
    }

    @Test
    public void recognisesByNameListAndByIdCardQuery() throws Exception {
        // 4 (as 1 and 2) answers a list of names; 18 (ID card) puts its own query before the token
        String[][] cases = {{"4", "蓝色动物"}, {"18", "第1行文字"}};
        // Each pair holds a mode and a phrase its answer must contain. Both modes use the blue
        // picture.
        for (String[] c : cases) {
            String text = texts(recognise(Integer.parseInt(c[0]), "blue.png").getWindow().getDecorView());
            assertTrue(text, text.contains(c[1]));
        }
    }

    @Test
    public void refusedPermissionsCloseTheScreen() {
        // Only create() is called, with no grant, so the denial arrives before the activity has
        // resumed.
        Activity a = Robolectric.buildActivity(NewCameraMagnifygActivity.class, type(5)).create().get();
        a.onRequestPermissionsResult(10, NewCameraMagnifygActivity.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Three PERMISSION_DENIED results must produce the refusal toast and finish the activity.
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
