/*
 * Forwards each SeekBar progress change to the activity's camera control as a linear zoom value,
 * and logs the raw and converted values along with the control reference.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.SeekBar;

import androidx.camera.core.CameraControl;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 变焦进度监听
 * */
public final class MtCameraZoomListener implements SeekBar.OnSeekBarChangeListener {

    public final NewMtCameraMaginActivity activity;
    public MtCameraZoomListener(NewMtCameraMaginActivity newActivity){
        this.activity = newActivity;
    }

    /**
     * The log tag below is 24 characters long, which is more than the 23 that lint allows for log
     * tags, so that check is suppressed.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is scaled by 1/100, so 25 becomes 0.25 and 100 becomes 1.0.
        float current  = (float) (progress /100.0);
        Log.e("NewMtCameraMaginActivity",
                "onProgressChanged: progress:" + progress + ", current:" + current +
                        ", mCameraControl: " + activity.cameraControl );
        CameraControl control = activity.cameraControl;
        // If the camera control is still null, the zoom change is dropped rather than kept for
        // later.
        if(control != null){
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
