package com.base.view.util;

import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * View sizes in px.
 */
public final class DpUtils {
    private DpUtils() {
    }

    /** The view's width, measured if it has not been laid out yet. */
    public static int viewWidth(View view) {
        return SizeUtils.getMeasuredWidth(view);
    }

    public static float dp(float dp) {
        return dp * Utils.getApp().getResources().getDisplayMetrics().density;
    }
}
