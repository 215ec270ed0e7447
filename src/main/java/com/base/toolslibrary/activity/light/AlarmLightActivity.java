/*
 * Alarm light: the screen flashes red and blue, switching every half second, until it is closed.
 */
package com.base.toolslibrary.activity.light;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import app.ui.click.AlarmFinishClickListener;
import base.BaseActivity;

public class AlarmLightActivity extends BaseActivity {
    /**
     * A handler on the main looper, so every run of flash changes the view on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View alarmView;
    private boolean red;

    private final Runnable flash = new Runnable() {
        @Override
        public void run() {
            // red starts false, so the first run, straight from onCreate, shows red; each later
            // run swaps to the other colour.
            red = !red;
            alarmView.setBackgroundColor(red ? Color.RED : Color.BLUE);
            // The runnable posts itself again, so it runs every 500 ms until onDestroy removes it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_light);
        alarmView = findViewById(R.id.alarm_view);
        findViewById(R.id.back_iv).setOnClickListener(new AlarmFinishClickListener(this, 0));
        // This must come after alarmView is looked up, because the first run sets its colour at
        // once.
        flash.run();
    }

    @Override
    protected void onDestroy() {
        // Without this the self-posting chain would keep running and touching the view after the
        // activity is gone.
        handler.removeCallbacks(flash);
        super.onDestroy();
    }
}
