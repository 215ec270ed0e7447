/*
 * Stand-in for the device camera under Robolectric: the user allows the camera, the host's camera
 * (Robolectric's ShadowCamera) opens, and its preview frames show a picture, such as a QR code PNG,
 * to the scanner view (the speaker plays its beep) on the screen (zxing-android-embedded's BarcodeView), whose own decoder
 * reads them. It waits until the screen finishes with the scan result or the time runs out.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

public final class CameraFeed {
    public static void show(Activity activity, File picture) throws Exception {
        Bitmap shown;
        try (java.io.InputStream in = new java.io.FileInputStream(picture)) {
            shown = BitmapFactory.decodeStream(in);
        }
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        activity.onRequestPermissionsResult(250, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        CameraPreview preview = activity.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_surface);
        TextureView texture = (TextureView) preview.getChildAt(0);
        Camera camera = null;
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            if (texture != null && texture.getSurfaceTextureListener() != null) {
                SurfaceTexture surface = new SurfaceTexture(0);
                texture.setSurfaceTexture(surface);
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
                texture = null;
            }
            CameraInstance instance = preview.getCameraInstance();
            if (camera == null && instance != null) {
                Field f = CameraInstance.class.getDeclaredField("cameraManager");
                f.setAccessible(true);
                camera = ((CameraManager) f.get(instance)).getCamera();
            }
            if (camera != null && shadowOf(camera).isPreviewing()) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                shadowOf(camera).invokePreviewCallback(frame(shown, size.width, size.height));
            }
            Thread.sleep(20);
        }
    }

    /** The picture centred on white, as an NV21 frame. */
    private static byte[] frame(Bitmap picture, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        int side = Math.min(w, h) * 6 / 10;
        Bitmap scaled = Bitmap.createScaledBitmap(picture, side, side, false);
        c.drawBitmap(scaled, (w - side) / 2f, (h - side) / 2f, null);
        byte[] data = new byte[w * h * 3 / 2];
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            data[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        for (int i = w * h; i < data.length; i++) data[i] = (byte) 128;
        return data;
    }
}
