/*
 * Hands a new surface size to a GlRenderer, flags the size change and a frame request under its
 * lock, then waits for the renderer to respond.
 */
package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

public final class SurfaceSizeTask implements Runnable {
    public final GLTextureView.GlRenderer renderer;
    public final int height;

    public final int width;

    /**
     * Takes width before height, although the fields are declared the other way round.
     */
    public SurfaceSizeTask(GLTextureView.GlRenderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        synchronized (renderer.lock) {
            renderer.surfaceWidth = width;
            renderer.surfaceHeight = height;
            renderer.sizeChanged = true;
            renderer.frameReady = true;
            renderer.wakeNeeded = false;
            renderer.lock.notifyAll();
            // The wait ends as soon as the renderer exits, pauses, sets wakeNeeded, loses its
            // surface or EGL context, or isReady() returns false. A renderer that cannot draw
            // therefore does not hold the caller here.
            while (!renderer.exited && !renderer.paused && !renderer.wakeNeeded
                    && renderer.hasSurface && renderer.hasEglContext && renderer.isReady()) {
                try {
                    renderer.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
