/*
 * Paints the saturation/value square for one hue: a left-to-right white-to-hue gradient multiplied
 * by a top-to-bottom white-to-black gradient, so the top-right corner shows the pure hue and the
 * bottom edge is black. setHue writes the hue and requests a redraw; saturation and value start at
 * 1, so HSVToColor gives the fully saturated hue.
 */
package com.live.wallpaper.glitter.wallpaper.views.colorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorPlateView extends View {

    public final float[] hsv = {1.f, 1.f, 1.f};

    public LinearGradient valueGradient;
    public Paint paint;

    public ColorPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPlateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
            // The value gradient is built once, on the first draw, sized to the height measured at
            // that time.
            valueGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), 0xffffffff,
                    0xff000000, Shader.TileMode.CLAMP);
        }
        // The saturation gradient ends at the current hue, so it is rebuilt on every draw.
        int rgb = Color.HSVToColor(hsv);

        LinearGradient satGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, 0xffffffff,
                rgb, Shader.TileMode.CLAMP);

        ComposeShader shader = new ComposeShader(valueGradient, satGradient, PorterDuff.Mode.MULTIPLY);

        // paint the colour spectrum
        paint.setShader(shader);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    public void setHue(float hue) {
        hsv[0] = hue;
        invalidate();
    }
}
