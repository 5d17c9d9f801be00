package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles the edit panel's size bar. It uses INVISIBLE, so the bar keeps its layout space.
 */
public final class DetailSizeBarToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // isShown() also reflects ancestors, so a view under a hidden parent counts as hidden and
        // is set visible.
        if (((ActivityWallpaperDetailBinding) baseActivity.binding).colorTopBar.sizeBar.isShown()) {
            ((ActivityWallpaperDetailBinding) baseActivity.binding).colorTopBar.sizeBar.setVisibility(View.INVISIBLE);
        } else {
            ((ActivityWallpaperDetailBinding) baseActivity.binding).colorTopBar.sizeBar.setVisibility(View.VISIBLE);
        }
    }

    public DetailSizeBarToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
