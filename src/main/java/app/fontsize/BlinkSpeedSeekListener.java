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
        // BlinkHandler reads pendingFlag as the visible delay and retryCount as the hidden delay,
        // both in ms. Level 1 gives 800 shown and 200 hidden, a 1000 ms cycle.
        if (progress==1) {
            fragment.pendingFlag=800;
            fragment.retryCount=200;
        }else if (progress==2) {
            fragment.pendingFlag=400;
            fragment.retryCount=100;
        }else if (progress==3) {
            fragment.pendingFlag=42;
            fragment.retryCount=42;
        }else if (progress==4) {
            fragment.pendingFlag=21;
            fragment.retryCount=21;
        }else {
            // Level 0, or any value above 4, sets both to 0, so BlinkHandler shows the text and
            // never schedules a hide.
            fragment.pendingFlag=0;
            fragment.retryCount=0;
        }
        // Message 0 restarts the cycle at once with the new timings.
        fragment.handler.sendEmptyMessage(0);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
