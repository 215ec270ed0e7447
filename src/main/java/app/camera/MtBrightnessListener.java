/*
 * Sets the brightness of the activity window from a SeekBar position, writing the window
 * attributes again on every progress change.
 */
package app.camera;

import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 背光调整进度监听
 * */
public final class MtBrightnessListener implements SeekBar.OnSeekBarChangeListener {

    public final NewMtCameraMaginActivity activity;
    public MtBrightnessListener(NewMtCameraMaginActivity newActivity) {
        this.activity = newActivity;
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attribute = window.getAttributes();
        // Linear scale over 255: progress 0 gives 0.0, 51 gives 0.2 and 255 gives 1.0; the value
        // is not clamped.
        attribute.screenBrightness = (float) (progress / 255.0);
        // Without setting the attributes back, the edited brightness would not reach the window.
        window.setAttributes(attribute);
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {

    }
}
