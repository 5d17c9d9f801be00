/*
 * Marks a GlRenderer inactive and blocks, under its lock, until the renderer reports renderStopped
 * or exited.
 */
package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

public final class StopRenderTask implements Runnable {
    public final GLTextureView.GlRenderer renderer;

    public StopRenderTask(GLTextureView.GlRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        synchronized (renderer.lock) {
            renderer.renderActive = false;
            renderer.lock.notifyAll();
            // Waits in one-second slices so a missed notify only delays the re-check; an exited
            // renderer ends the wait even if it never set renderStopped.
            while (!renderer.renderStopped && !renderer.exited) {
                try {
                    renderer.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
