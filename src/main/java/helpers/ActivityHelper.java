/*
 * Helper bound to the LED editor's activity.
 */
package helpers;

import androidx.fragment.app.FragmentActivity;

public class ActivityHelper {
    public final FragmentActivity activity;

    public ActivityHelper(FragmentActivity activity) {
        this.activity = activity;
    }
}
