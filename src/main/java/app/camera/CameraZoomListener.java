/*
 * Converts SeekBar progress into a linear zoom value and passes it to the activity's camera
 * control on every change, whether made by the user or by code.
 */
package app.camera;

import android.util.Log;
import android.widget.SeekBar;

import androidx.camera.core.CameraControl;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import org.jetbrains.annotations.Nullable;

// 创建监听器处理进度条进度变化
public final class CameraZoomListener implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "CameraMagnifygActivity";
    public final NewCameraMagnifygActivity activity;
    public CameraZoomListener(NewCameraMagnifygActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100.0, so progress 50 becomes 0.5 and progress 100 becomes 1.0.
        float current = (float) (progress / 100.0);
        Log.e(TAG, "onProgressChanged: progress:" + progress + ", current:" + current + ", mCameraControl: " + activity.cameraControl );
        CameraControl control = activity.cameraControl;
        // When the activity has no camera control yet, the change is dropped and is not retried
        // later.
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
