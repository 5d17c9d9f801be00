package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import app.util.ActivityActions;

public final class DetailStateClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WallpaperDetailActivity detailActivity = this.activity;
        // Type 5 reveals the bottom bar and edit panel in place. Every other type opens the editor
        // instead.
        if (detailActivity.detailType == 5) {
            ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.container.setVisibility(0);
            ((ActivityWallpaperDetailBinding) detailActivity.binding).editPanel.container.setVisibility(0);
        } else {
            ActivityActions.openEditor(detailActivity);
        }
    }

    public DetailStateClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
