/*
 * Custom view that draws a grey horizontal line through its middle. Once a positive maximum is
 * set, it also draws a start marker placed in proportion to startValue and an end marker pinned to
 * the right edge. Both setters store the value and call invalidate, so onDraw always reads the
 * latest pair.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.live.wallpaper.rington.maker.R;

/**
 * Time bar of the cutter, from the start value to the absolute maximum in seconds. mSeekButton
 * marks the start and mSeekButtonSeled the end; the cutter swaps the two between its modes.
 */
public class CustomRangeSeekBar extends View {

    public Bitmap mSeekButton;
    public Bitmap mSeekButtonSeled;
    private long absoluteMaxValue;
    private int startValue;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSeekButton = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar_bg);
        mSeekButtonSeled = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar_sel_bg);
        linePaint.setColor(Color.parseColor("#D3D2D2"));
        linePaint.setStrokeWidth(4);
    }

    public void setAbsoluteMaxValue(long maxValue) {
        absoluteMaxValue = maxValue;
        invalidate();
    }

    public void setStartValue(int value) {
        startValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        canvas.drawLine(0, center, getWidth(), center, linePaint);
        // With no maximum yet (zero or negative) only the line is drawn, which also keeps the
        // division below from dividing by zero.
        if (absoluteMaxValue <= 0) {
            return;
        }
        // The marker travels over the width minus its own width, so when startValue equals the
        // maximum it sits flush right. For example, width 500, marker 40 and start 30 of 60 give x
        // = 460 * 30 / 60 = 230.
        float startX = (getWidth() - mSeekButton.getWidth()) * startValue / (float) absoluteMaxValue;
        canvas.drawBitmap(mSeekButton, startX, center - mSeekButton.getHeight() / 2f, null);
        canvas.drawBitmap(mSeekButtonSeled, getWidth() - mSeekButtonSeled.getWidth(), center - mSeekButtonSeled.getHeight() / 2f, null);
    }
}
