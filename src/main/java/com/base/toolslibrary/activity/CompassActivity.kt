/*
 * The compass: the heading from the device's accelerometer and magnetometer (north 0°, east 90°)
 * with its direction name.
 */
package com.base.toolslibrary.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import com.whwq.qujuhuihuawu.R

/**
 * Implements SensorEventListener itself, so `this` is what gets registered and unregistered. It
 * keeps the latest accelerometer and magnetometer readings and updates the heading text only once
 * both have arrived.
 */
class CompassActivity : BaseActivity(), SensorEventListener {
    lateinit var readingText: TextView
    private lateinit var sensorManager: SensorManager
    /**
     * Latest accelerometer values. Null until the first accelerometer event, and no heading is
     * shown until this and geomagnetic are both non-null.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reading)
        findViewById<TextView>(R.id.titleTv).text = "指南针"
        findViewById<TextView>(R.id.backTv).setOnClickListener { finish() }
        readingText = findViewById(R.id.readingText)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onResume() {
        super.onResume()
        // Registers each sensor type at UI rate. A type the device lacks is skipped by the ?.let,
        // so without a magnetometer geomagnetic stays null and the text never changes.
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensorManager.getDefaultSensor(type)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops delivery for every sensor registered to this listener while the screen is paused.
        // onResume registers them again.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The values are copied so later events cannot change a stored reading. Any event that is
        // not from the accelerometer is taken as magnetic, which holds because only these two
        // types are registered.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) gravity = event.values.clone() else geomagnetic = event.values.clone()
        val rotation = FloatArray(9)
        // getRotationMatrix returns false when the readings give no usable matrix; the text then
        // keeps its last value.
        if (gravity != null && geomagnetic != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
            // The azimuth comes in radians from -π to π. Adding 360 and taking the remainder maps
            // it to 0–359, so -90° becomes 270.
            val degrees = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toInt()
            val names = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
            // Adding 22 centres each 45° sector on its direction. 338 becomes 360 % 360 = 0,
            // giving 北. 22 gives 44 / 45 = 0, also 北. 23 gives 45 / 45 = 1, 东北. 337 gives 359 / 45
            // = 7, 西北.
            readingText.text = names[((degrees + 22) % 360) / 45] + " " + degrees + "°"
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
