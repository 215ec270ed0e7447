/*
 * Passes every progress change, whether from the user or from code, straight to applySpeed. Touch
 * start and stop are ignored.
 */
package app.fontsize;

import android.widget.SeekBar;

public class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolsMainFragment fragment;

    public SpeedSeekListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.applySpeed(progress);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
