/*
 * Draws two draggable handles over an audio range and reports their x positions multiplied by a
 * ratio. The right handle's knob sits in the top 112 px and the left handle's knob in the bottom
 * 112 px. A press near one edge picks which handle later moves follow. The mode picks whether the
 * area outside or between the handles is shaded.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class CropMusicViews extends View {

    /**
     * leftX and rightX are handle x positions in pixels. onLayout puts them back at the edges
     * whenever the view's size or position changes.
     */
    public float leftX, rightX;

    public boolean leftDragging, rightDragging;

    public Paint handlePaint, linePaint, rangePaint;

    /**
     * Stays 0 until setScreenSecondRatio is called, so both size getters return 0 before then. For
     * example, leftX 25 with a ratio of 0.1 gives 2.5.
     */
    public double secondRatio = 0;

    public int mode;
    public int modeSingle = 1;
    public int modeSplit = 2;

    public CropMusicViews(Context context) {
        this(context, null);
    }

    public CropMusicViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#f76900"));

        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.parseColor("#f76900"));

        rangePaint = new Paint();
        rangePaint.setAntiAlias(true);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(Color.parseColor("#926608"));
        rangePaint.setAlpha(150);

        mode = modeSingle;
    }

    /**
     * Only "c" selects single mode, which shades the two outer parts; any other name selects split
     * mode, which shades the span between the handles.
     */
    public void setMode(String modeName) {
        switch (modeName) {
            case "c":
                mode = modeSingle;
                break;
            default:
                mode = modeSplit;
        }
        invalidate();
    }

    public void setTotalMusicDuration(float duration) {
    }

    public void setScreenSecondRatio(double second) {
        secondRatio = second;
    }

    public float getLeftSize(){
        return (float) (leftX * secondRatio);
    }

    public float getRightSize(){
        return (float) (rightX * secondRatio);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Knobs are circles of radius 56 centred 56 px from the top or bottom, so 112 is one
        // knob's diameter. Each line runs from its own knob's edge to the start of the other
        // knob's band, and shading stays between the two bands.
        canvas.drawLine(rightX, 0, rightX, getHeight() - 112, linePaint);
        canvas.drawCircle(rightX, 56, 56, handlePaint);

        canvas.drawLine(leftX, getHeight(), leftX, 112, linePaint);
        canvas.drawCircle(leftX, getHeight() - 56, 56, handlePaint);

        if(mode == modeSingle){
            // The 3 px offsets keep the shading clear of the 4 px wide handle lines.
            canvas.drawRect(getWidth(), 112, rightX + 3, getHeight() - 112, rangePaint);
            canvas.drawRect(0, 112, leftX - 3, getHeight() - 112, rangePaint);
        } else {
            canvas.drawRect(leftX + 3, 112, rightX - 3, getHeight() - 112, rangePaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed layout resets the handles to 25 px in from each edge, which drops any
        // dragged positions.
        if (changed) {
            leftX = 25;
            rightX = getWidth() - 25;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("tag","getHeight()  :"+getHeight()+"     event.getY()  "+event.getY());
                // A press within 100 px of the bottom grabs the left handle, and one within 100 px
                // of the top grabs the right handle. In a view under 200 px tall both tests can
                // pass, and the right handle wins because it is checked last. A press in the
                // middle changes neither flag.
                if((getHeight() - event.getY()) < 100) {
                    leftDragging = true;
                    rightDragging = false;
                }
                if(event.getY() < 100) {
                    leftDragging = false;
                    rightDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(leftDragging) {
                    // Handle x follows the finger without clamping, so it can pass the view edges
                    // or the other handle.
                    leftX = event.getX();
                }
                if(rightDragging) {
                    rightX = event.getX();
                }
                // width − outerWidth equals rightX − leftX. For example, width 1000 with handles at
                // 300 and 700 gives outerWidth 600 and a gap of 400. The handles are always moved, but the
                // view redraws only while the right handle is at least 1 px right of the left one.
                float outerWidth = (getWidth() - rightX) + leftX;
                if((getWidth()- outerWidth) >= 1){
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                leftDragging = false;
                rightDragging = false;
                break;
        }

        // Only touches in the top or bottom 100 px band are consumed; all others go to the default
        // View handling.
        if(((getHeight() - event.getY()) < 100) || (event.getY() < 100)) {
            return true;
        }

        return super.onTouchEvent(event);
    }
}
