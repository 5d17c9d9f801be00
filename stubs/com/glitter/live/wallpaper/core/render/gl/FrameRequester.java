package com.glitter.live.wallpaper.core.render.gl;

/**
 * Part of the GL renderer stand-in: the view the renderer asks for a new frame
 * (WallPaperTextureView implements it).
 */
public interface FrameRequester {
    void requestFrame();
}
