/*
 * Shuts down a GlRenderer's thread and blocks the caller until the renderer sets exited. The
 * request, the quit call and the wait are all made under renderer.lock.
 */
package app.widget;

import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

public final class QuitThreadTask implements Runnable {
    public final GLTextureView.GlRenderer renderer;

    public QuitThreadTask(GLTextureView.GlRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        synchronized (renderer.lock) {
            renderer.quitRequested = true;
            renderer.glThread.quitSafely();
            renderer.lock.notifyAll();
            while (!renderer.exited) {
                try {
                    // The one-second timeout makes the loop re-read exited even if a notify is
                    // missed; an interrupt re-sets the thread's flag instead of ending the wait.
                    renderer.lock.wait(1000L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
