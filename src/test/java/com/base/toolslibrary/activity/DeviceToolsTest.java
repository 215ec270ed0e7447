/*
 * Robolectric tests of sensor, clock, converter, ruler and web screens. Before each test, an
 * accelerometer and a magnetic field sensor are added to the shadow SensorManager so the
 * activities find default sensors. send delivers a synthetic event to that sensor's listeners, and
 * each sensor screen's readingText is then checked. The converter tests share convert, which fills
 * in the value, sets both unit spinners and clicks the convert button.
 */
package com.base.toolslibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralrobex.smalltoolslibrary.ClockActivity;
import com.ralrobex.smalltoolslibrary.MetalDetectionActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {
    private SensorManager sensors;

    @Before
    public void addSensors() {
        // This runs before each test body builds its activity, so the activity's sensor lookups
        // find the added sensors.
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    private void send(int type, float... values) {
        Sensor s = sensors.getDefaultSensor(type);
        // The event is dispatched only to listeners registered for this sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, values).build(), s);
    }

    private static String reading(Activity a) {
        return ((TextView) a.findViewById(R.id.readingText)).getText().toString();
    }

    @Test
    public void metalDetectorShowsFieldStrengthAndGoesBack() {
        MetalDetectionActivity a = Robolectric.setupActivity(MetalDetectionActivity.class);
        send(Sensor.TYPE_MAGNETIC_FIELD, 30, 40, 0);
        // The reading is the vector's magnitude: √(30² + 40² + 0²) = 50, and √(120² + 90²) = 150.
        assertEquals("50.0 μT", reading(a));
        send(Sensor.TYPE_MAGNETIC_FIELD, 120, -90, 0);
        assertEquals("150.0 μT", reading(a));
        a.findViewById(R.id.backTv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void compassShowsTheHeading() {
        CompassActivity a = Robolectric.setupActivity(CompassActivity.class);
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        send(Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40);
        // With gravity on +z (lying flat), a field along +y reads north at 0°, and one along −x
        // reads east at 90°.
        assertEquals("北 0°", reading(a));
        send(Sensor.TYPE_MAGNETIC_FIELD, -30, 0, -40);
        assertEquals("东 90°", reading(a));
    }

    @Test
    public void levelShowsTiltAndGoesBack() {
        LevelActivity a = Robolectric.setupActivity(LevelActivity.class);
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // Flat means zero tilt on both axes, plus a second line shown only when the device is
        // level.
        assertEquals("前后 0.0°  左右 0.0°\n水平", reading(a));
        send(Sensor.TYPE_ACCELEROMETER, 9.81f, 0, 9.81f);
        // Equal x and z gravity gives atan(9.81 / 9.81) = 45° side to side, and the level line
        // disappears.
        assertEquals("前后 0.0°  左右 45.0°", reading(a));
        a.findViewById(R.id.backTv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void clockTicks() {
        ClockActivity a = Robolectric.setupActivity(ClockActivity.class);
        assertTrue(a.timeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(a.dateText.getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日"));
        // Clearing the text and then advancing the looper one second checks that the clock rewrote
        // the eight-character HH:mm:ss text on its own.
        a.timeText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(8, a.timeText.length());
    }

    private static String convert(Activity a, String value, int from, int to) {
        ((EditText) a.findViewById(R.id.valueInput)).setText(value);
        ((Spinner) a.findViewById(R.id.fromSpinner)).setSelection(from);
        ((Spinner) a.findViewById(R.id.toSpinner)).setSelection(to);
        a.findViewById(R.id.convertButton).performClick();
        return ((TextView) a.findViewById(R.id.resultText)).getText().toString();
    }

    @Test
    public void currencyConverts() {
        HuiLvConversionActivity a = Robolectric.setupActivity(HuiLvConversionActivity.class);
        // A rate of 7.12 links the two currencies: 100 at index 1 becomes 712.00 at index 0 and
        // back, formatted to two decimals with the currency name and code.
        assertEquals("712.00 人民币 CNY", convert(a, "100", 1, 0));
        assertEquals("100.00 美元 USD", convert(a, "712", 0, 1));
        // An empty amount gives a prompt instead of a result.
        assertEquals("请输入金额", convert(a, "", 0, 1));
    }

    @Test
    public void lengthConvertsAndGoesBack() {
        ConversionActivity a = Robolectric.setupActivity(ConversionActivity.class);
        // 1.5 at index 1 becomes 150 at index 2 (a factor of 100), and 1 at index 4 becomes
        // 1.609344 at index 0.
        assertEquals("150 厘米", convert(a, "1.5", 1, 2));
        assertEquals("1.609344 千米", convert(a, "1", 4, 0));
        a.findViewById(R.id.backTv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rulerReadsTheScaleAsItScrolls() {
        RulerActivity a = Robolectric.setupActivity(RulerActivity.class);
        // Idling lets the ruler finish layout and its initial scroll before the readout is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView readout = a.getBinding().numTv;
        // The readout may show either 19.9 or 20.0 at the start.
        assertTrue(readout.getText().toString(), readout.getText().toString().matches("当前刻度：(19\\.9|20\\.0).*"));
        // Pixels per whole unit are the gap between marks times the marks per unit, so scrolling
        // by five of them should read about 5.
        float perUnit = a.getBinding().ruleView.getScaleGap() * a.getBinding().ruleView.getScaleUnit();
        a.getBinding().horScrollview.scrollTo(Math.round(perUnit * 5), 0);
        assertTrue(readout.getText().toString(), readout.getText().toString().matches("当前刻度：(4\\.9|5\\.0).*"));
    }

    @Test
    public void webPageLoadsTheGivenAddress() {
        // Both a web address and an asset file URL passed under KEY are expected to be loaded
        // unchanged.
        for (String url : new String[]{"https://example.org/", "file:///android_asset/biaoqing.html"}) {
            EatActivity a = Robolectric.buildActivity(EatActivity.class, new Intent().putExtra("KEY", url)).setup().get();
            assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
