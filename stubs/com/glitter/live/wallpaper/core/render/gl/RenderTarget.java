package com.glitter.live.wallpaper.core.render.gl;

import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;

/**
 * Part of the GL renderer stand-in: the target that would draw one
 * wallpaper. It keeps the info it is started with and whether it runs; it draws nothing.
 */
public class RenderTarget {
    public PreviewWallpaperInfo info;
    public boolean running;

    public void start(PreviewWallpaperInfo info) {
        this.info = info;
        running = true;
    }

    public void release() {
        running = false;
    }
}
