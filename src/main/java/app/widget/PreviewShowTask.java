package app.widget;

import android.os.Handler;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;
import com.live.wallpaper.glitter.wallpaper.views.WallPaperTextureView;
import com.live.wallpaper.glitter.wallpaper.views.WallpaperPreviewView;

public final class PreviewShowTask implements Runnable {
    public final WallpaperPreviewView previewView;

    public PreviewShowTask(WallpaperPreviewView wallpaperPreviewView) {
        this.previewView = wallpaperPreviewView;
    }

    @Override
    public final void run() {
        // loading is set even when no material has been set yet.
        previewView.loading = true;
        if (previewView.materialSet) {
            WallPaperTextureView wallPaperTextureView = previewView.textureView;
            wallPaperTextureView.renderer.refresh(true);
            GLTextureView.GlRenderer glRenderer = wallPaperTextureView.glRenderer;
            GlThread glThread = glRenderer.glThread;
            RenderUnpauseTask task = new RenderUnpauseTask(glRenderer);
            // handler is null until glThread has prepared its looper, and then the unpause task is
            // dropped, not queued. Posting keeps its blocking wait off this thread.
            Handler handler = glThread.handler;
            if (handler != null) {
                handler.post(task);
            }
        }
    }
}
