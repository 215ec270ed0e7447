/*
 * The clock: ClockTask hands ClockUpdateTask to the UI thread every second, which writes the time
 * and the date.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import base.BaseActivity;
import handlers.ClockUpdateTask;

public class ClockActivity extends BaseActivity {
    public TextView timeText;
    public TextView dateText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ClockTask task = new ClockTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        ((TextView) findViewById(R.id.titleTv)).setText("时钟");
        findViewById(R.id.backTv).setOnClickListener(v -> finish());
        timeText = findViewById(R.id.timeText);
        dateText = findViewById(R.id.dateText);
        handler.post(task);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(task);
    }

    /** Each second: the clock update on the UI thread, then the next tick. */
    public static class ClockTask implements Runnable {
        public final ClockActivity activity;

        public ClockTask(ClockActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new ClockUpdateTask(this));
            activity.handler.postDelayed(this, 1000);
        }
    }
}
