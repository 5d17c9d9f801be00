package app.widget;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;

public final class PreviewHideTask implements Runnable {
    public final WallpaperPreviewView previewView;

    public PreviewHideTask(WallpaperPreviewView wallpaperPreviewView) {
        this.previewView = wallpaperPreviewView;
    }

    @Override
    public final void run() {
        // Set GONE, so the still image and loading view also stop taking layout space.
        previewView.binding.bgImage.setVisibility(View.GONE);
        previewView.binding.loadingView.setVisibility(View.GONE);
    }
}
