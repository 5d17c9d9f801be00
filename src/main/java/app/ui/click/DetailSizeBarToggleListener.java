package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles the edit panel's size bar. It uses INVISIBLE, so the bar keeps its layout space.
 */
public final class DetailSizeBarToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // isShown() also reflects ancestors, so a view under a hidden parent counts as hidden and
        // is set visible.
        if (activity.binding.colorTopBar.sizeBar.isShown()) {
            activity.binding.colorTopBar.sizeBar.setVisibility(View.INVISIBLE);
        } else {
            activity.binding.colorTopBar.sizeBar.setVisibility(View.VISIBLE);
        }
    }

    public DetailSizeBarToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
