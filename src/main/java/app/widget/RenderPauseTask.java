/*
 * Asks the renderer to pause by setting pauseRequested under its lock and waking its waiters, then
 * blocks the caller until the renderer reports paused or exited.
 */
package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

public final class RenderPauseTask implements Runnable {
    public final GLTextureView.GlRenderer renderer;

    public RenderPauseTask(GLTextureView.GlRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        synchronized (renderer.lock) {
            renderer.pauseRequested = true;
            renderer.lock.notifyAll();
            // Returns only once the renderer is paused or exits.
            while (!renderer.exited && !renderer.paused) {
                try {
                    // The one-second timeout rechecks both flags even if no notify arrives.
                    renderer.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
