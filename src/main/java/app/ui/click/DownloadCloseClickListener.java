/*
 * Closes the download screen: a click on the attached view finishes the WallpaperDownloadActivity
 * it was built with, with no further checks.
 */
package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDownloadActivity;

public final class DownloadCloseClickListener implements View.OnClickListener {
    private final WallpaperDownloadActivity activity;

    public DownloadCloseClickListener(WallpaperDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
