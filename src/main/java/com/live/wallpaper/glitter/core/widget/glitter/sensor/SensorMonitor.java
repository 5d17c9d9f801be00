package com.live.wallpaper.glitter.core.widget.glitter.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Feeds the device's gyroscope (the accelerometer where there is none) to a listener at the
 * given rate in Hz, between start() and stop(). The wallpaper previews use it for the tilt
 * effect of the 4K and 4D wallpapers.
 */
public class SensorMonitor implements SensorEventListener {

    public interface SensorListener {
        void onSensorChanged(SensorEvent event);
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final SensorListener listener;
    private final int samplingPeriodUs;
    private boolean started;

    public SensorMonitor(Context context, SensorListener listener, int rateHz) {
        this.listener = listener;
        this.samplingPeriodUs = 1000000 / rateHz;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor s = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (s == null && sensorManager != null) {
            s = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        sensor = s;
    }

    public void start() {
        if (!started && sensor != null) {
            started = sensorManager.registerListener(this, sensor, samplingPeriodUs);
        }
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        listener.onSensorChanged(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
