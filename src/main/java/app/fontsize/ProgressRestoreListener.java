/*
 * Global layout callback that restores the speed and text size seek bars from preferences, both
 * defaulting to 2. It applies the same values to the fragment. It runs on every layout pass while
 * it stays registered.
 */
package app.fontsize;

import android.view.ViewTreeObserver;

import utils.PreferenceUtils;

public class ProgressRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ToolsMainFragment fragment;

    public ProgressRestoreListener(ToolsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // 恢复滑块的进度
        fragment.speedSeekBar.setProgress(PreferenceUtils.getInt(fragment.requireActivity(), "SPEED_KEY", 2));
        fragment.textSizeSeekBar.setProgress(PreferenceUtils.getInt(fragment.requireActivity(), "TEXT_SIZE_KEY", 2));
        // 恢复字体大小和速度
        fragment.applyTextSize(PreferenceUtils.getInt(fragment.requireActivity(), "TEXT_SIZE_KEY", 2));
        fragment.applySpeed(PreferenceUtils.getInt(fragment.requireActivity(), "SPEED_KEY", 2));
        // Once the marquee has its width the speed is right; later layout passes need not restore
        // again (and must not, after the editor is gone).
        if (fragment.marqueeView.getWidth() > 0) {
            fragment.marqueeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
