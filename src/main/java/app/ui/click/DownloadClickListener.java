/*
 * Drives the download button. A downloaded material returns the result and closes the page, a
 * running download makes the click do nothing, and otherwise a download is started.
 */
package app.ui.click;

import android.view.View;

import app.download.DownloadManager;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDownloadActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final WallpaperDownloadActivity activity;

    public DownloadClickListener(WallpaperDownloadActivity wallpaperDownloadActivity) {
        this.activity = wallpaperDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        if (DownloadManager.isDownloaded(activity.material)) {
            DownloadManager.materialKey(activity.material);
            activity.setResultAndFinish();
        } else if (!DownloadManager.isDownloading(activity.material) && !DownloadManager.startDownload(activity.material)) {
            // Reached only when startDownload refuses, for a null material or an empty URL, so the
            // button state is updated after the refusal.
            activity.updateButtonState();
        }
    }
}
