/*
 * Clears a GlRenderer's pause request and asks for a frame, then blocks until the renderer is
 * unpaused, sets wakeNeeded or exits. PreviewShowTask posts it to glThread's handler.
 */
package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

public final class RenderUnpauseTask implements Runnable {
    public final GLTextureView.GlRenderer renderer;

    public RenderUnpauseTask(GLTextureView.GlRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        synchronized (renderer.lock) {
            renderer.pauseRequested = false;
            renderer.frameReady = true;
            // Cleared here, so only a wakeNeeded set after this point can end the wait.
            renderer.wakeNeeded = false;
            renderer.lock.notifyAll();
            while (!renderer.exited && renderer.paused && !renderer.wakeNeeded) {
                try {
                    renderer.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
