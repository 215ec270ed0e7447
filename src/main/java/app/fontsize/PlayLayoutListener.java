/*
 * Global layout callback that reapplies activity.layoutValue on each layout pass unless
 * activity.layoutLocked is set.
 */
package app.fontsize;

import android.view.ViewTreeObserver;

import com.base.toolslibrary.activity.led.PlayActivity;

public class PlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PlayActivity activity;

    public PlayLayoutListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (!activity.layoutLocked) {
            activity.applyLayout(activity.layoutValue);
        }
    }
}
