package com.live.wallpaper.glitter.core.util;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text drawn with a left-to-right colour gradient.
 */
public final class GradientTextUtils {
    private GradientTextUtils() {
    }

    /**
     * The text (one line) with a span that paints it through a LinearGradient of the colours (at
     * the positions, or evenly spread when null) across the given width in px from the text's
     * start; 0 means the width of the text itself.
     */
    public static SpannableStringBuilder createGradient(CharSequence text, int[] colors, float[] positions, int width) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new GradientSpan(colors, positions, width), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Draws its text with the gradient starting where the text starts, wherever it is laid out. */
    static final class GradientSpan extends ReplacementSpan {
        private final int[] colors;
        private final float[] positions;
        private final int width;

        GradientSpan(int[] colors, float[] positions, int width) {
            this.colors = colors;
            this.positions = positions;
            this.width = width;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            float span = width > 0 ? width : paint.measureText(text, start, end);
            Shader old = paint.getShader();
            paint.setShader(new LinearGradient(x, 0, x + span, 0, colors, positions, Shader.TileMode.CLAMP));
            canvas.drawText(text, start, end, x, y, paint);
            paint.setShader(old);
        }
    }
}
