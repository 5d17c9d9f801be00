package com.live.wallpaper.glitter.core.widget.glitter.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tilt effect of the previews and the lock screen: gyroscope events reach the listener only
 * between start() and stop().
 */
@RunWith(RobolectricTestRunner.class)
public class SensorMonitorTest {

    @Test
    public void forwardsGyroscopeEventsOnlyWhileStarted() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadow.addSensor(gyroscope);
        List<SensorEvent> received = new ArrayList<>();
        SensorMonitor monitor = new SensorMonitor(context, received::add, 60);

        monitor.start();
        assertTrue(shadow.hasListener(monitor, gyroscope));
        SensorEvent event = SensorEventBuilder.newBuilder(gyroscope, new float[]{0.1f, -0.2f, 0f}).setTimestamp(1).build();
        shadow.sendSensorEventToListeners(event);
        assertEquals(1, received.size());
        assertEquals(event, received.get(0));

        monitor.stop();
        shadow.sendSensorEventToListeners(event);
        assertEquals(1, received.size());
    }
}
