/*
 * Draws a ring whose pink arc length follows the last clamped fraction; each setProgress call
 * stores the fraction and asks for a redraw. Both paints use a 3 dp stroke.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Download progress as a ring: a grey track and a pink arc from the top, clockwise, over the
 * fraction given to {@link #setProgress(float)}.
 */
public class MVCircularProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Always within 0..1 after setProgress; it starts at 0, so at first only the grey ring shows.
     */
    private float progress;

    public MVCircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#FF4FA3"));
    }

    /**
     * Fraction 0..1; values outside are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the ring's outer edge stays inside the view.
        float half = trackPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(rect, trackPaint);
        // -90 degrees is twelve o'clock; a progress of 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(rect, -90, 360 * progress, false, arcPaint);
    }
}
