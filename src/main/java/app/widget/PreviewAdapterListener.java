package app.widget;

import app.adapter.callback.AdapterCallback;

import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;

/**
 * AdapterCallback bound to one preview view; this class adds no methods of its own.
 */
public final class PreviewAdapterListener implements AdapterCallback {
    public final WallpaperPreviewView previewView;

    public PreviewAdapterListener(WallpaperPreviewView wallpaperPreviewView) {
        this.previewView = wallpaperPreviewView;
    }
}
