/*
 * The spirit level: the device's tilt front-back and left-right from its accelerometer, in degrees
 * (0° each way is level).
 */
package com.base.toolslibrary.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.TextView
import app.listeners.ToolMenuClickListener
import base.BaseActivity
import com.whwq.qujuhuihuawu.R
import java.util.Locale

/**
 * Implements SensorEventListener itself and works from the accelerometer alone, so no readings
 * have to be combined.
 */
class LevelActivity : BaseActivity(), SensorEventListener {
    lateinit var readingText: TextView
    private lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reading)
        findViewById<TextView>(R.id.titleTv).text = "水平仪"
        findViewById<TextView>(R.id.backTv).setOnClickListener(ToolMenuClickListener(this, 0))
        readingText = findViewById(R.id.readingText)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onResume() {
        super.onResume()
        // If the device has no accelerometer, nothing is registered and the text keeps its initial
        // layout content.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor delivery while paused; onResume registers again.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Takes the first three values as the x, y and z acceleration components.
        val (x, y, z) = event.values
        // Front-back tilt is atan2(y, z). Lying flat face up gives y ≈ 0 and z ≈ 9.8, so 0°.
        // Standing on the bottom edge gives y ≈ 9.8 and z ≈ 0, so 90°. Face down gives z < 0 and
        // about ±180°, which is never reported as level.
        val pitch = Math.toDegrees(Math.atan2(y.toDouble(), z.toDouble()))
        // Left-right tilt is atan2(x, z), measured the same way as pitch but along the x axis.
        val roll = Math.toDegrees(Math.atan2(x.toDouble(), z.toDouble()))
        // "水平" is added only when both angles are within 1° of zero. Locale.ROOT keeps "." as the
        // decimal separator.
        readingText.text = String.format(Locale.ROOT, "前后 %.1f°  左右 %.1f°", pitch, roll) +
            if (Math.abs(pitch) < 1 && Math.abs(roll) < 1) "\n水平" else ""
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
