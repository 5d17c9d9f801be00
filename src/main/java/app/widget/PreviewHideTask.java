package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;

public final class PreviewHideTask implements Runnable {
    public final WallpaperPreviewView previewView;

    public PreviewHideTask(WallpaperPreviewView wallpaperPreviewView) {
        this.previewView = wallpaperPreviewView;
    }

    @Override
    public final void run() {
        WallpaperPreviewView wallpaperPreviewView = this.previewView;
        // 8 is View.GONE, so the overlay and progress bar also stop taking layout space.
        wallpaperPreviewView.binding.overlay.setVisibility(8);
        wallpaperPreviewView.binding.progress.setVisibility(8);
    }
}
