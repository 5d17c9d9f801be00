package com.glitter.live.wallpaper.core.render.gl;

import android.hardware.SensorEvent;

/**
 * Part of the GL renderer stand-in: a target that follows the device sensors. It keeps the last
 * event it is handed; it draws nothing.
 */
public class SensorRenderTarget extends RenderTarget {
    public SensorEvent lastEvent;

    public void onSensorChanged(SensorEvent event) {
        lastEvent = event;
    }
}
