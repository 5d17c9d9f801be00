/*
 * Draws the image normally and then, on every onDraw, builds a bitmap the size of the view. The
 * bitmap is filled with cornerColor, a rounded rectangle is cut out of it, and the result is drawn
 * over the image. The color and radius come from the CornerImageView styleable attributes and
 * default to transparent and 0. With a radius of 0 the rounded rectangle covers the whole bitmap,
 * so nothing is added.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.live.wallpaper.rington.maker.R;

/**
 * Paints cornerColor only in the corners outside a rounded rectangle of radius corner, over the
 * drawn image.
 */
public class MVCornerImageView extends AppCompatImageView {

    private int cornerColor;
    private int corner;
    private Paint paint;

    public MVCornerImageView(Context context) {
        super(context);
        paint = new Paint();
        init(context, null);
    }

    public MVCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A null attrs set leaves both defaults in place.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        cornerColor = ta.getColor(R.styleable.CornerImageView_corner_radius_color, Color.TRANSPARENT);
        // getDimension returns pixels as a float, and the cast drops the fraction; for example,
        // 10.7px becomes 10.
        corner = (int) ta.getDimension(R.styleable.CornerImageView_corner_radius, 0f);
        ta.recycle();
        paint.setColor(cornerColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // A fresh bitmap is allocated on every draw and recycled afterwards. A width or height
            // of 0, as before layout, makes createBitmap throw, and the empty catch skips the
            // overlay.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas drawCanvas = new Canvas(bitmap);
            drawCanvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);
            paint.setColor(Color.TRANSPARENT);
            // DST_IN with a fully transparent source clears the fill wherever the rounded rect
            // covers it. Only the four corner areas keep cornerColor.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // For a 100x100 view with corner 10, only the areas outside the quarter circles of
            // radius 10 in each corner keep the color.
            drawCanvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), corner, corner, paint);
            // Detaches the bitmap from the temporary canvas before it is drawn and recycled.
            drawCanvas.setBitmap(null);
            // The shared paint's color and mode are restored so the next draw fills with
            // cornerColor again.
            paint.setColor(cornerColor);
            paint.setXfermode(null);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap.recycle();
            }
        } catch (Exception e) {

        }
    }
}
