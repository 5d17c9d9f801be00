package com.wave.surface.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.torrofen.wavelibrary.view.WaveSurfaceView;

/**
 * Stand-in for the waveform library's SurfaceDrawThread (not served by any registry). While the
 * surface is valid and its view shown, it draws a moving placeholder wave, line_off pixels from
 * the top, as a "loading" sign; it ends by itself once the view is hidden or the surface is gone.
 */
public class SurfaceDrawThread extends Thread {

    private final SurfaceView surfaceView;
    private final WaveSurfaceView waveView;

    public SurfaceDrawThread(SurfaceView surfaceView, WaveSurfaceView waveView) {
        this.surfaceView = surfaceView;
        this.waveView = waveView;
    }

    @Override
    public void run() {
        SurfaceHolder holder = surfaceView.getHolder();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF4FA3"));
        paint.setStrokeWidth(3);
        int phase = 0;
        while (waveView.getVisibility() == View.VISIBLE && holder.getSurface().isValid()) {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int width = canvas.getWidth();
            int center = waveView.getLine_off() + (canvas.getHeight() - waveView.getLine_off()) / 2;
            float amplitude = (canvas.getHeight() - waveView.getLine_off()) / 4f;
            for (int x = 0; x < width; x += 4) {
                float y = (float) (Math.sin((x + phase) / 20.0) * amplitude);
                canvas.drawLine(x, center - y, x, center + y, paint);
            }
            holder.unlockCanvasAndPost(canvas);
            phase += 8;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
