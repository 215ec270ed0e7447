/*
 * Maps blink speed progress to the fragment's visible and hidden durations. It also stores the
 * level and restarts the blink cycle through the fragment's handler.
 */
package app.fontsize;

import android.widget.SeekBar;

import utils.PreferenceUtils;

public class BlinkSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolsMainFragment fragment;

    public BlinkSpeedSeekListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreferenceUtils.putInt(fragment.requireActivity(), "BLINK_SPEED_KEY", progress);
        fragment.blinkSpeed = progress;
        // BlinkHandler reads visibleDuration as the visible delay and hiddenDuration as the hidden delay,
        // both in ms. Level 1 gives 800 shown and 200 hidden, a 1000 ms cycle.
        if (progress==1) {
            fragment.visibleDuration=800;
            fragment.hiddenDuration=200;
        }else if (progress==2) {
            fragment.visibleDuration=400;
            fragment.hiddenDuration=100;
        }else if (progress==3) {
            fragment.visibleDuration=42;
            fragment.hiddenDuration=42;
        }else if (progress==4) {
            fragment.visibleDuration=21;
            fragment.hiddenDuration=21;
        }else {
            // Level 0, or any value above 4, sets both to 0, so BlinkHandler shows the text and
            // never schedules a hide.
            fragment.visibleDuration=0;
            fragment.hiddenDuration=0;
        }
        // Message 0 restarts the cycle at once with the new timings.
        fragment.handler.sendEmptyMessage(0);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
