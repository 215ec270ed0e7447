/*
 * Stand-in for the range seek bar library (not served by the registry), in its single-thumb mode:
 * Android's SeekBar whose progress is the left value and whose max is the right value. Layouts set
 * it up with android:min / android:max / android:progress.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSliderView extends SeekBar {

    public RangeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(final RangeChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onRangeChanged(RangeSliderView.this, progress, getMax(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onTrackingStopped(RangeSliderView.this, true);
            }
        });
    }

    /** Radius of the progress track, half its height. */
    public float getProgressRadius() {
        return getHeight() / 2f;
    }
}
