/*
 * Scales a dp value by the system display density to get pixels, with no Context needed.
 */
package common.base.android.utils;

import android.content.res.Resources;

/**
 * Dp to px.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
