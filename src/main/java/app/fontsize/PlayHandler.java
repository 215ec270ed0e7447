/*
 * Blink and stop control for PlayActivity. Message 0 shows the marquee and, unless visibleDuration
 * is 0, queues message 1. Message 1 hides the marquee and queues message 0 after hiddenDuration.
 * Message 2 stops PlayService and tells the activity.
 */
package app.fontsize;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.base.toolslibrary.activity.led.PlayActivity;

import app.service.PlayService;

public class PlayHandler extends Handler {
    public final PlayActivity activity;

    public PlayHandler(PlayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (msg.what == 0) {
            // Clearing both kinds first keeps at most one toggle queued.
            removeMessages(1);
            removeMessages(0);

            activity.marqueeView.setVisibility(View.VISIBLE);
            if (activity.visibleDuration != 0) {
                sendEmptyMessageDelayed(1, activity.visibleDuration);
            }

        } else if (msg.what == 1) {
            removeMessages(0);
            removeMessages(1);

            // INVISIBLE keeps the marquee's layout space, so the views around it do not shift
            // while it blinks.
            activity.marqueeView.setVisibility(View.INVISIBLE);
            sendEmptyMessageDelayed(0, activity.hiddenDuration);
        } else if (msg.what == 2) {
            activity.stopService(new Intent(activity, PlayService.class));
            activity.onServiceStopped();
        }
    }
}
