/*
 * Makes a GlRenderer active again and blocks until the renderer is no longer stopped, reports the
 * resume done, or has exited.
 */
package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

public final class RenderResumeTask implements Runnable {
    public final GLTextureView.GlRenderer renderer;

    public RenderResumeTask(GLTextureView.GlRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        synchronized (renderer.lock) {
            renderer.renderActive = true;
            // resumeDone is cleared before waiting, so a true value left by an earlier resume
            // cannot end this wait early.
            renderer.resumeDone = false;
            renderer.lock.notifyAll();
            while (renderer.renderStopped && !renderer.resumeDone && !renderer.exited) {
                try {
                    renderer.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
