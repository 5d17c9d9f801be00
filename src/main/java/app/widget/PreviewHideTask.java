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
        // 8 is View.GONE, so the still image and loading view also stop taking layout space.
        wallpaperPreviewView.binding.bgImage.setVisibility(8);
        wallpaperPreviewView.binding.loadingView.setVisibility(8);
    }
}
