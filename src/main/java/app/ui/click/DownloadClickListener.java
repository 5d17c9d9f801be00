package app.ui.click;

import android.view.View;

import app.download.DownloadManager;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDownloadActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final WallpaperDownloadActivity activity;

    public DownloadClickListener(WallpaperDownloadActivity wallpaperDownloadActivity) {
        this.activity = wallpaperDownloadActivity;
    }

    /**
     * If the file exists, the screen finishes with a result. If nothing is running, a download
     * starts, and the button is refreshed only when startDownload refuses. Clicks during a
     * download do nothing.
     */
    @Override
    public final void onClick(View view) {
        WallpaperDownloadActivity wallpaperDownloadActivity = this.activity;
        if (DownloadManager.isDownloaded(wallpaperDownloadActivity.material)) {
            DownloadManager.materialKey(wallpaperDownloadActivity.material);
            wallpaperDownloadActivity.setResultAndFinish();
        } else if (!DownloadManager.isDownloading(wallpaperDownloadActivity.material) && !DownloadManager.startDownload(wallpaperDownloadActivity.material)) {
            wallpaperDownloadActivity.updateButtonState();
        }
    }
}
