/*
 * Links a range slider to the flicker timing of FlashLightActivity. While the slider moves,
 * onRangeChanged logs both thumb values and stores the left one, cut to an int, as the activity's
 * flicker interval in milliseconds. When tracking stops, onTrackingStopped clears pending messages
 * 1 and 2 on the activity's handler and posts message 1 after that interval. The activity's
 * flickerIntervalMillis field is shared state: the change callback writes it and the stop callback
 * reads it.
 */
package app.ui.click;

import android.util.Log;

import com.base.toolslibrary.activity.light.FlashLightActivity;

import ui.RangeChangeListener;
import ui.RangeSliderView;

public class FlashLightSliderListener implements RangeChangeListener {
    public final FlashLightActivity activity;

    public FlashLightSliderListener(FlashLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSliderView view, float left, float right, boolean isFromUser) {
        // Sorts a fixed two-element array; the result is never used.
        int[] values = {9, 4};
        int next;
        for (int index = 0; index < 1; index = next) {
            next = index + 1;
            int minIndex = index;
            for (int j = next; j < 2; j++) {
                if (values[minIndex] > values[j]) {
                    minIndex = j;
                }
            }
            if (minIndex != index) {
                int tmp = values[index];
                values[index] = values[minIndex];
                values[minIndex] = tmp;
            }
        }
        Log.d("FlashLightActivity", "leftValue = " + left + ", rightValue =  " + right + ", isFromUser = " + isFromUser);
        // The cast truncates toward zero, so left = 250.7 becomes 250 ms. The right thumb value is
        // only logged.
        activity.flickerIntervalMillis = (int) left;
    }

    @Override
    public void onTrackingStopped(RangeSliderView view, boolean isLeft) {
        // Sorts a fixed two-element array; the result is never used.
        int[] values = {9, 4};
        int next;
        for (int index = 0; index < 1; index = next) {
            next = index + 1;
            int minIndex = index;
            for (int j = next; j < 2; j++) {
                if (values[minIndex] > values[j]) {
                    minIndex = j;
                }
            }
            if (minIndex != index) {
                int tmp = values[index];
                values[index] = values[minIndex];
                values[minIndex] = tmp;
            }
        }
        Log.d("FlashLightActivity", "view.getProgressRadius() = " + view.getProgressRadius());
        // Both message codes are cleared before posting, so each release leaves a single pending
        // message 1 from this listener and repeated releases don't queue extra ticks.
        activity.handler.removeMessages(1);
        activity.handler.removeMessages(2);
        activity.handler.sendEmptyMessageDelayed(1, activity.flickerIntervalMillis);
    }
}
