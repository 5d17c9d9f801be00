/*
 * Presses the detail screen's download button on its behalf, so posting this runnable acts like a
 * user tap on that button.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailAutoPlayRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    @Override
    public final void run() {
        this.activity.binding.detailBottom.downloadButton.performClick();
    }

    public DetailAutoPlayRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
