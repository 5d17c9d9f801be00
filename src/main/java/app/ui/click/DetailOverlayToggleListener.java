package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles the horizontal and vertical guide lines together, so both always end in the same state.
 */
public final class DetailOverlayToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // The colour picker bar is set GONE on every click, whichever way the guide lines toggle.
        activity.binding.colorBottomBar.getRoot().setVisibility(View.GONE);
        // isShown() is also false when an ancestor is hidden, so the lines are then made visible.
        if (activity.binding.heng.isShown()) {
            activity.binding.heng.setVisibility(View.GONE);
            activity.binding.shu.setVisibility(View.GONE);
        } else {
            activity.binding.heng.setVisibility(View.VISIBLE);
            activity.binding.shu.setVisibility(View.VISIBLE);
        }
    }

    public DetailOverlayToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
