/*
 * Blinks the fragment's marquee by alternating two messages: 0 shows the view and 1 hides it. Each
 * message clears pending messages of both kinds first, so only one toggle is ever queued.
 */
package app.fontsize;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class BlinkHandler extends Handler {
    public final ToolsMainFragment fragment;

    public BlinkHandler(ToolsMainFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (msg.what == 0) {
            removeMessages(1);
            removeMessages(0);

            fragment.marqueeView.setVisibility(View.VISIBLE);
            // With a visibleDuration of 0 the cycle stops here and the marquee stays visible.
            if (fragment.visibleDuration != 0) {
                sendEmptyMessageDelayed(1, fragment.visibleDuration);
            }

        } else if (msg.what == 1) {
            removeMessages(0);
            removeMessages(1);

            fragment.marqueeView.setVisibility(View.GONE);
            // Stays hidden for hiddenDuration ms; GONE also gives up the view's layout space.
            sendEmptyMessageDelayed(0, fragment.hiddenDuration);
        }
    }
}
