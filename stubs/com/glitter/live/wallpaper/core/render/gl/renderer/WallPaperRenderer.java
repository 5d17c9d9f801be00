package com.glitter.live.wallpaper.core.render.gl.renderer;

import android.content.Context;

import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;
import com.glitter.live.wallpaper.core.render.gl.FrameRequester;
import com.glitter.live.wallpaper.core.render.gl.RenderTarget;
import com.glitter.live.wallpaper.core.render.gl.SensorRenderTarget;
import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

import app.adapter.callback.AdapterCallback;

/**
 * Stand-in for the GL wallpaper renderer, which draws the glitter, 4D and live wallpapers on the GPU.
 * It takes what the app hands it (the wallpaper info, the active state, frame
 * requests, sensor events through its target) and draws nothing of its own; after a refresh it
 * tells the callback once that a frame was drawn.
 */
public class WallPaperRenderer implements GLTextureView.Renderer {
    public final Context context;
    public FrameRequester view;
    public AdapterCallback callback;
    public RenderTarget target;
    public PreviewWallpaperInfo info;
    public boolean active;
    public volatile boolean frameNotice;
    public int width, height, frames;

    public WallPaperRenderer(Context context) {
        this.context = context;
    }

    public int renderMode() {
        return GLTextureView.RENDERMODE_WHEN_DIRTY;
    }

    /**
     * Takes the info to show; false when there is none.
     */
    public boolean isValid(PreviewWallpaperInfo info) {
        if (info == null) {
            return false;
        }
        this.info = info;
        if (target == null) {
            target = new SensorRenderTarget();
        }
        return true;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void refresh(boolean requestFrame) {
        active = true;
        if (requestFrame) {
            frameNotice = true;
            if (view != null) {
                view.requestFrame();
            }
        }
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame() {
        frames++;
        if (frameNotice && callback != null) {
            frameNotice = false;
            callback.onFrameUpdate();
        }
    }
}
