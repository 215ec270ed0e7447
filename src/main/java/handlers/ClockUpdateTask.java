/*
 * Refreshes the clock screen's time text as HH:mm:ss and its date text as zero-padded year, month
 * and day with unit characters. It sets view text, so it must run on the UI thread.
 */
package handlers;

import com.ralrobex.smalltoolslibrary.ClockActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ClockUpdateTask implements Runnable {
    public final ClockActivity.ClockTask clockTask;

    @Override
    public final void run() {
        clockTask.activity.timeText.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
        clockTask.activity.dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
    }

    public ClockUpdateTask(ClockActivity.ClockTask clockTask) {
        this.clockTask = clockTask;
    }
}
