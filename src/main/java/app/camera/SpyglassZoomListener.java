/*
 * Drives the zoom of the spyglass screen from a SeekBar. Each progress change is scaled to a
 * linear zoom value, logged, and sent to the activity's cameraControl when one is
 * present.
 */
package app.camera;

import android.util.Log;
import android.widget.SeekBar;

import androidx.camera.core.CameraControl;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 照相的变焦
 * */
public final class SpyglassZoomListener implements SeekBar.OnSeekBarChangeListener {

    public final SpyglassToolsActivity activity;

    public SpyglassZoomListener(SpyglassToolsActivity spyglassToolsActivity) {
        this.activity = spyglassToolsActivity;
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100.0: progress 40 becomes 0.4, and progress 100 becomes 1.0.
        float current = (float) (progress / 100.0);
        Log.e("CameraMagnifygActivity",
                "onProgressChanged: progress:" + progress +
                        ", current:" + current + ", mCameraControl: " + activity.cameraControl);
        CameraControl control = activity.cameraControl;
        // cameraControl may still be null; in that case the value is only logged and never
        // applied.
        if (control != null) {
            control.setLinearZoom(current);
        }
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {

    }
}
