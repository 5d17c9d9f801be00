package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles the edit panel's rotate bar. It uses INVISIBLE rather than GONE, so the bar keeps its
 * layout space.
 */
public final class DetailRotateBarToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // isShown() also reflects ancestors, so a bar inside a hidden panel counts as hidden and
        // is set visible.
        if (activity.binding.colorTopBar.rotateBar.isShown()) {
            activity.binding.colorTopBar.rotateBar.setVisibility(View.INVISIBLE);
        } else {
            activity.binding.colorTopBar.rotateBar.setVisibility(View.VISIBLE);
        }
    }

    public DetailRotateBarToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
