package com.live.wallpaper.glitter.core.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Text drawn with a left-to-right colour gradient.
 */
public final class GradientTextUtils {
    private GradientTextUtils() {
    }

    /**
     * The text with one span that paints it through a LinearGradient of the colours (at the
     * positions, or evenly spread when null) across the given width in px; 0 means the width of
     * the text itself.
     */
    public static SpannableStringBuilder createGradient(CharSequence text, int[] colors, float[] positions, int width) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new GradientSpan(text.toString(), colors, positions, width), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    static final class GradientSpan extends CharacterStyle implements UpdateAppearance {
        private final String text;
        private final int[] colors;
        private final float[] positions;
        private final int width;

        GradientSpan(String text, int[] colors, float[] positions, int width) {
            this.text = text;
            this.colors = colors;
            this.positions = positions;
            this.width = width;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            float span = width > 0 ? width : paint.measureText(text);
            paint.setShader(new LinearGradient(0, 0, span, 0, colors, positions, Shader.TileMode.CLAMP));
        }
    }
}
