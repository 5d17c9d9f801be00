/*
 * Reloads the current material when clicked: resets the background image view, then loads from the
 * material's URL; with no material set, the click does nothing.
 */
package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailApplyClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.material != null) {
            activity.binding.bgImage.reset();
            activity.loadMaterial(activity.material.getMaterialUrl());
        }
    }

    public DetailApplyClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
