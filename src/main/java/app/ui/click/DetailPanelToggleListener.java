package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles the edit panel's panel view. It uses INVISIBLE (4), so the view keeps its layout space.
 */
public final class DetailPanelToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // isShown() also reflects ancestors, so a view under a hidden parent counts as hidden and
        // is set visible.
        if (((ActivityWallpaperDetailBinding) baseActivity.binding).colorTopBar.sizeBar.isShown()) {
            ((ActivityWallpaperDetailBinding) baseActivity.binding).colorTopBar.sizeBar.setVisibility(4);
        } else {
            ((ActivityWallpaperDetailBinding) baseActivity.binding).colorTopBar.sizeBar.setVisibility(0);
        }
    }

    public DetailPanelToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
