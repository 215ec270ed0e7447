/*
 * Maps a SeekBar position to the window brightness of the activity, applying it again on every
 * progress change, whether it came from the user or from code.
 */
package app.camera;

import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 根据进度条设置屏幕亮度
 * */
public final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {

    public final NewCameraMagnifygActivity activity;

    public BrightnessListener(NewCameraMagnifygActivity newCameraMagnifygActivity) {
        activity = newCameraMagnifygActivity;
    }

    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Divides by 255.0, so progress 255 gives 1.0 and progress 128 gives about 0.50; the
        // result is not clamped here.
        attributes.screenBrightness = (float) (progress / 255.0);
        // The edited LayoutParams only take effect on the window once they are set back.
        window.setAttributes(attributes);
    }

    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {

    }
}
