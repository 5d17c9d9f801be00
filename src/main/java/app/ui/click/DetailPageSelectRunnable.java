package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailPageSelectRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    @Override
    public final void run() {
        WallpaperDetailActivity detailActivity = this.activity;
        ((ActivityWallpaperDetailBinding) detailActivity.binding).viewPager.setCurrentItem(detailActivity.currentPosition, false);
        // Loading is hidden only after the page is set; the adapter then marks the same position.
        detailActivity.showLoading(false);
        detailActivity.adapter.setSelectedPosition(detailActivity.currentPosition);
    }

    public DetailPageSelectRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
