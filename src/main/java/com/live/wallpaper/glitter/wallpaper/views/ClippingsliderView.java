/*
 * Draws a vertical playhead line at a horizontal pixel position and lets the user drag it to scrub
 * audio. Touch events reach a ClippingActivity by casting the listener. Pressing stops playback;
 * dragging pauses the player, records its position and moves the line with the finger; lifting
 * seeks the player and wave view to the new spot. setPosition and setOffset both move the line and
 * redraw.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.wallpaper.glitter.wallpaper.ui.activity.ClippingActivity;

public class ClippingsliderView extends View {

    /**
     * Line x in pixels. It starts at 1, so before any call the line is drawn one pixel from the
     * left edge.
     */
    public float position = 1.0F;

    public Paint fillPaint;

    public Paint linePaint;

    public GestureHelper gestureHelper;

    public int viewHeight;

    public ClippingListener listener;

    public double pixelsPerSecond;

    public ClippingsliderView(Context context) {
        super(context);

        initPaints();
    }

    public ClippingsliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    @SuppressLint("ResourceAsColor")
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#FFFFFF"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#D3D2D2"));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(6);
        linePaint.setAntiAlias(true);
        gestureHelper = new GestureHelper();
    }

    public void setPlaying(boolean playing) {
    }

    public final void setPosition(float x) {
        position = x;
        invalidate();
    }

    public double getPixelsPerSecond() {
        return pixelsPerSecond;
    }

    public class GestureHelper {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // viewHeight is refreshed on each draw and read by onTouchEvent, so it is still 0 before
        // the first draw.
        viewHeight = getMeasuredHeight();

        canvas.drawLine(
                position, 0,
                position, viewHeight,
                linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity steps run only when a listener is set, and that listener must be a
        // ClippingActivity or the cast throws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(listener != null){
                    ((ClippingActivity)listener).sliderView.setPlaying(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(listener != null){
                    ((ClippingActivity)listener).autioPaly.setSelected(false);
                    ((ClippingActivity)listener).startPosition=((ClippingActivity)listener).player.getPosition();
                    Log.e("start",""+((ClippingActivity)listener).startPosition);
                    ((ClippingActivity)listener).player.pause();
                }
                setPosition(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                if(listener != null){
                    ClippingActivity activity = (ClippingActivity) listener;
                    activity.progressHandler.removeMessages(100);
                    // The float position is cut to whole pixels, then turned into playback time:
                    // offset 200 with secondsPerPixel 0.05 gives 10 seconds, so seekTo receives
                    // 10000.
                    int offset = (int) position;
                    activity.progressHandler.removeMessages(100);
                    activity.waveView.setPlayback(offset);
                    activity.player.seekTo((float) (offset * activity.secondsPerPixel * 1000.0));
                    activity.waveView.setPlayFinish(0);
                    activity.waveView.invalidate();
                }
                break;
        }

        // The event is consumed when its y is less than 50 px below the last drawn height, which
        // covers every point inside the view. With height 300, y 320 is consumed while y 360 goes
        // to the default handling.
        if(event.getY() - viewHeight < 50) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setOffset(double v) {
        position = (float) v;
        invalidate();
    }

    public void setPixelsPerSecond(double v) {
        pixelsPerSecond = v;
    }

    public interface ClippingListener {
    }

    public void setListener(ClippingListener listener) {
        this.listener = listener;
    }
}
