package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Toggles the overlay content and its mask together, so both always end in the same state.
 */
public final class DetailOverlayToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // The colour picker bar is set GONE on every click, whichever way the overlay toggles.
        BaseActivity baseActivity = this.activity;
        ((ActivityWallpaperDetailBinding) baseActivity.binding).colorBottomBar.getRoot().setVisibility(8);
        // isShown() is also false when an ancestor is hidden, so the overlay is then made visible.
        if (((ActivityWallpaperDetailBinding) baseActivity.binding).heng.isShown()) {
            ((ActivityWallpaperDetailBinding) baseActivity.binding).heng.setVisibility(8);
            ((ActivityWallpaperDetailBinding) baseActivity.binding).shu.setVisibility(8);
        } else {
            ((ActivityWallpaperDetailBinding) baseActivity.binding).heng.setVisibility(0);
            ((ActivityWallpaperDetailBinding) baseActivity.binding).shu.setVisibility(0);
        }
    }

    public DetailOverlayToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
