package app.widget;

import app.adapter.callback.AdapterCallback;

import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;

/**
 * AdapterCallback bound to one preview view: a drawn frame hides its still image and loading view.
 */
public final class PreviewAdapterListener implements AdapterCallback {
    public final WallpaperPreviewView previewView;

    public PreviewAdapterListener(WallpaperPreviewView wallpaperPreviewView) {
        this.previewView = wallpaperPreviewView;
    }

    @Override
    public void onFrameUpdate() {
        previewView.handler.post(previewView.hideRunnable);
    }
}
