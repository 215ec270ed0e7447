/*
 * Flashlight strobe: releasing the slider starts the strobe with the slider's value as the
 * interval in milliseconds (FlashLightSliderListener). The handler switches the camera torch on
 * (message 1) and off (message 2), each after that interval; the lamp on screen shows the state.
 */
package com.base.toolslibrary.activity.light;

import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import app.ui.click.FlashFinishClickListener;
import app.ui.click.FlashLightSliderListener;
import base.BaseActivity;
import ui.RangeSliderView;

public class FlashLightActivity extends BaseActivity {
    /**
     * This one interval is used for both the on phase and the off phase. It is read each time a
     * message is handled, so a new value takes effect from the next switch.
     */
    public int flickerIntervalMillis = 500;
    public boolean torchOn;
    private TextView lampView;
    private CameraManager cameraManager;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 turns the torch on. Any other what turns it off.
            setTorch(msg.what == 1);
            // After 1 the next message is 2, and after anything else it is 1, so the chain keeps
            // alternating forever. This class never sends the first message, so the strobe stays
            // off until something outside sends one.
            sendEmptyMessageDelayed(msg.what == 1 ? 2 : 1, flickerIntervalMillis);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        lampView = findViewById(R.id.lamp_view);
        RangeSliderView slider = findViewById(R.id.range_slider);
        slider.setOnRangeChangedListener(new FlashLightSliderListener(this));
        findViewById(R.id.back_iv).setOnClickListener(new FlashFinishClickListener(this, 0));
    }

    /**
     * The field and the on-screen lamp are updated before the camera call. If that call fails, the
     * lamp can show on while the torch stays off.
     */
    private void setTorch(boolean on) {
        torchOn = on;
        lampView.setBackgroundColor(on ? Color.YELLOW : Color.DKGRAY);
        lampView.setText(on ? "亮" : "灭");
        try {
            String[] ids = cameraManager.getCameraIdList();
            // Only the first camera id is used. With no cameras, only the on-screen lamp changes.
            if (ids.length > 0) {
                cameraManager.setTorchMode(ids[0], on);
            }
        } catch (CameraAccessException e) {
            // The failure is printed and then ignored. It does not stop the message chain.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both kinds of pending message are removed before the torch is switched off. Otherwise a
        // queued message 1 could switch it back on after the screen is gone.
        handler.removeMessages(1);
        handler.removeMessages(2);
        setTorch(false);
        super.onDestroy();
    }
}
