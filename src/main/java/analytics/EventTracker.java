/*
 * Records the app's usage events (no analytics service is joined: they go to the log).
 */
package analytics;

import android.util.Log;

public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        Log.i("EventTracker", eventId);
    }
}
