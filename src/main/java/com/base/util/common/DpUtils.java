package com.base.util.common;

import android.content.res.Resources;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

/**
 * Px sizes and the id under which a material's preview is cached.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static float toPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** A material is known by its uniqid. */
    public static String getMaterialId(WallPaperMaterial material) {
        return material.getUniqid();
    }
}
