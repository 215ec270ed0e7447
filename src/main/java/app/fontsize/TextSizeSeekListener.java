/*
 * Passes every progress change, whether from the user or from code, straight to applyTextSize.
 * Touch start and stop are ignored.
 */
package app.fontsize;

import android.widget.SeekBar;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolsMainFragment fragment;

    public TextSizeSeekListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.applyTextSize(progress);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
