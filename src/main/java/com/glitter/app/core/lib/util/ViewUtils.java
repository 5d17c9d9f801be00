/*
 * Thin wrappers over BarUtils for bar colours, light modes and bar-height padding, plus a drawable
 * that fills a rounded rect and strokes its edge with a horizontal two-colour gradient. The
 * drawable keeps its sizes and colours fixed and rebuilds only the gradient shader on each draw.
 */
package com.glitter.app.core.lib.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;

import okhttp3.OkHttpClient;

/**
 * System bars, insets and drawables shared by the wallpaper screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }

    public static void setNavBarLightMode(Activity activity, boolean light) {
        BarUtils.setNavBarLightMode(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }

    /** Pads the view's top by the status bar height, for content drawn under the bar. */
    public static void fitStatusBar(View view) {
        // Adds to the current padding rather than setting it, so a second call pads twice: a top
        // of 16 px with a 24 px bar becomes 40, then 64.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + BarUtils.getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Pads the view's bottom by the navigation bar height. */
    public static void fitNavBar(View view) {
        // Like fitStatusBar, repeated calls add the bar height again each time.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + BarUtils.getNavBarHeight());
    }

    /**
     * A rounded button background: filled with fillColor, outlined with a stroke that runs from
     * startColor to endColor across width px (the drawable's own width when 0).
     */
    public static Drawable createGradientDrawable(float radius, float stroke, int width, int startColor, int endColor, int fillColor) {
        return new GradientBorderDrawable(radius, stroke, width, startColor, endColor, fillColor);
    }

    public static OkHttpClient createHttpClient(Object config) {
        return new OkHttpClient();
    }

    /**
     * The fill paint carries fillColor; the border paint strokes the same rounded rect and gets
     * its shader at draw time.
     */
    static final class GradientBorderDrawable extends Drawable {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final float radius;
        private final float stroke;
        private final int width;
        private final int startColor;
        private final int endColor;

        GradientBorderDrawable(float radius, float stroke, int width, int startColor, int endColor, int fillColor) {
            this.radius = radius;
            this.stroke = stroke;
            this.width = width;
            this.startColor = startColor;
            this.endColor = endColor;
            fill.setColor(fillColor);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(stroke);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            rect.set(getBounds());
            // A stroke is centred on its path, so insetting by half of it keeps the whole border
            // inside the bounds: bounds 0 to 200 with stroke 4 give a rect from 2 to 198.
            rect.inset(stroke / 2, stroke / 2);
            // With width 0 and bounds 300 wide the gradient spans all 300 px; with width 120 it
            // ends at 120 px and CLAMP paints the rest in endColor.
            float span = width > 0 ? width : getBounds().width();
            // Built on every draw from the current bounds, so a resized drawable gets a matching
            // gradient.
            border.setShader(new LinearGradient(getBounds().left, 0, getBounds().left + span, 0, startColor, endColor, Shader.TileMode.CLAMP));
            // The fill is drawn first so the border lies on top of it.
            canvas.drawRoundRect(rect, radius, radius, fill);
            canvas.drawRoundRect(rect, radius, radius, border);
        }

        @Override
        public void setAlpha(int alpha) {
            // setAlpha replaces the alpha channel of fillColor as well.
            fill.setAlpha(alpha);
            border.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
            border.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners leave pixels uncovered.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
