package com.base.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

/**
 * Sizes, the draw-over-apps permission and the wallpaper type used by the detail screen.
 */
public final class DpUtils {
    /** Request code of the overlay permission screen; onActivityResult handles it. */
    public static final int REQUEST_OVERLAY = 153;

    private DpUtils() {
    }

    /** The view's width, measured if it has not been laid out yet. */
    public static int getViewWidth(View view) {
        return SizeUtils.getMeasuredWidth(view);
    }

    public static float dpToPx(float dp) {
        return dp * Utils.getApp().getResources().getDisplayMetrics().density;
    }

    public static boolean isOverlayPermissionGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(Utils.getApp());
    }

    /** Opens the system "display over other apps" page for this app. */
    public static void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_OVERLAY);
    }

    /** The config type of an applied wallpaper: its material type (1 4K, 2 4D, 3 live, 5 colour). */
    public static int wallpaperTypeOf(WallPaperMaterial material) {
        return material.getType();
    }
}
