/*
 * Static shortcuts for the wallpaper screens: bar visibility goes to BarUtils, and bar colour,
 * insets and button backgrounds go to ViewUtils, with arguments passed on unchanged.
 */
package com.live.wallpaper.glitter.core.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.glitter.app.core.lib.util.ViewUtils;

/**
 * System bars and insets of the wallpaper screens (see ViewUtils, which does the same work for
 * the detail screen).
 */
public final class ActivityActions {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ActivityActions() {
    }

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        BarUtils.setStatusBarVisibility(activity, visible);
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        BarUtils.setNavBarVisibility(activity, visible);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        ViewUtils.setStatusBarColor(activity, color);
    }

    public static void applyTopInset(View view) {
        ViewUtils.fitStatusBar(view);
    }

    public static void applyBottomInset(View view) {
        ViewUtils.fitNavBar(view);
    }

    /**
     * The six arguments reach ViewUtils.createGradientDrawable in the same order, so their meaning
     * and units are whatever that method gives them.
     */
    public static Drawable createButtonBackground(float radius, float stroke, int width, int startColor, int endColor, int fillColor) {
        return ViewUtils.createGradientDrawable(radius, stroke, width, startColor, endColor, fillColor);
    }
}
