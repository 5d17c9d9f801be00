package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailStateClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WallpaperDetailActivity detailActivity = this.activity;
        // Type 5 reveals the bottom bar and edit panel in place. Every other type opens the editor
        // instead.
        if (detailActivity.materialType == 5) {
            ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.getRoot().setVisibility(View.VISIBLE);
            ((ActivityWallpaperDetailBinding) detailActivity.binding).colorTopBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            detailActivity.openMaterial();
        }
    }

    public DetailStateClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
