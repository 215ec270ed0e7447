/*
 * The metal detector: shows the strength of the magnetic field from the device's magnetometer in
 * μT (metal nearby raises it above the earth's 25-65 μT) and fills the bar up to 200 μT.
 */
package com.ralrobex.smalltoolslibrary;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

import java.util.Locale;

import app.calculator.MetalDetectionBackListener;
import base.BaseActivity;

public class MetalDetectionActivity extends BaseActivity implements SensorEventListener {
    public TextView readingText;
    public ProgressBar readingBar;
    /**
     * Kept from onCreate so onResume and onPause register and unregister with the same manager.
     */
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        ((TextView) findViewById(R.id.titleTv)).setText("金属探测");
        findViewById(R.id.backTv).setOnClickListener(new MetalDetectionBackListener(this, 1));
        readingText = findViewById(R.id.readingText);
        readingBar = findViewById(R.id.readingBar);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sensor is looked up on each resume; with none, a message is shown and nothing is
        // registered, so no readings arrive.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor == null) {
            readingText.setText("设备没有磁场传感器");
        } else {
            // Registered here and unregistered in onPause, readings arrive only while the screen
            // is in front, at the UI rate.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] field = event.values;
        // Field strength is the length of the three-axis vector in μT: (30, 0, 40) gives 50.0.
        double strength = Math.sqrt(field[0] * field[0] + field[1] * field[1] + field[2] * field[2]);
        // Locale.ROOT keeps the decimal point a dot in every locale.
        readingText.setText(String.format(Locale.ROOT, "%.1f μT", strength));
        // Readings above 200 are capped at 200, and the int cast drops the fraction: 57.9 gives
        // 57.
        readingBar.setProgress((int) Math.min(strength, 200));
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
