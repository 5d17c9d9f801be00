/*
 * The surface callbacks of TextureView are turned into handshakes posted to the state thread,
 * while the render loop waits on one shared lock until isReady holds. Then it makes the EGL
 * context and surface, calls the Renderer callbacks outside the lock and swaps. The setters must
 * run before setRenderer, because the GlRenderer constructor reads renderer, configChooser and
 * eglContextClientVersion from this view. Each attach after a detach builds a new render thread.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.TextureView;

import com.glitter.live.wallpaper.core.render.gl.EglHelper;

import app.widget.GlThread;
import app.widget.QuitThreadTask;
import app.widget.RenderResumeTask;
import app.widget.StopRenderTask;
import app.widget.SurfaceSizeTask;

/**
 * TextureView with its own GL render thread, in the manner of GLSurfaceView. The render thread
 * (GlRenderer) keeps the pause, surface and size state; the blocking handshakes that change it
 * (app.widget.*Task) run on the "glStateThread" (GlThread), so the UI thread never waits on the
 * renderer. The EGL part is done by EglHelper.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * In WHEN_DIRTY mode a frame is drawn only after frameReady, frameRequested or dirty is set.
     * In CONTINUOUSLY mode one is drawn whenever the other conditions of isReady hold.
     */
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    public GlRenderer glRenderer;
    public Renderer renderer;
    public ConfigChooser configChooser;
    /**
     * Read only when a GlRenderer is constructed, so a later change reaches only a render thread
     * made after it, such as one made on reattach.
     */
    public int eglContextClientVersion = 2;
    /**
     * A started Thread cannot be started again, so this flag makes the next attach build a fresh
     * GlRenderer.
     */
    public boolean detached;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        eglContextClientVersion = version;
    }

    public void setEGLConfigChooser(ConfigChooser configChooser) {
        this.configChooser = configChooser;
    }

    /**
     * Starts the render thread; called once, before the view is used.
     */
    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        // A null configChooser fails inside this constructor. A thread made here always starts in
        // continuous mode, and glRenderer stays null until this runs, so the other methods need it
        // first.
        glRenderer = new GlRenderer(this, RENDERMODE_CONTINUOUSLY);
        glRenderer.start();
    }

    public void setRenderMode(int renderMode) {
        // The mode is written under the lock and followed by notifyAll, so a render loop blocked
        // in lock.wait() rechecks isReady with the new mode.
        synchronized (glRenderer.lock) {
            glRenderer.renderMode = renderMode;
            glRenderer.lock.notifyAll();
        }
    }

    /**
     * Hands a window (SurfaceTexture, Surface or SurfaceHolder) to the render thread, as
     * GLSurfaceView.surfaceCreated and surfaceChanged do.
     */
    public void surfaceCreated(Object window, int width, int height) {
        // window is written under the lock because the render thread reads it when it creates and
        // releases the surface. The two posts go to one looper, so the resume handshake runs
        // before the size one.
        synchronized (glRenderer.lock) {
            glRenderer.window = window;
        }
        glRenderer.post(new RenderResumeTask(glRenderer));
        glRenderer.post(new SurfaceSizeTask(glRenderer, width, height));
    }

    public void surfaceChanged(int width, int height) {
        glRenderer.post(new SurfaceSizeTask(glRenderer, width, height));
    }

    public void surfaceDestroyed() {
        // Only the stop is posted here. The window field is released, if at all, by the render
        // thread itself.
        glRenderer.post(new StopRenderTask(glRenderer));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceCreated(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceChanged(width, height);
    }

    /**
     * Returns false: the render thread releases the SurfaceTexture once it has let go of it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceDestroyed();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached earlier (a recycled page) gets a new render thread in the old mode.
        if (detached) {
            // The replacement also picks up the view's current renderer, config and client
            // version.
            glRenderer = new GlRenderer(this, glRenderer.renderMode);
            glRenderer.start();
        }
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // super first: it destroys the SurfaceTexture, whose handshake must run before the quit.
        super.onDetachedFromWindow();
        glRenderer.post(new QuitThreadTask(glRenderer));
        detached = true;
    }

    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();
    }

    /**
     * The sizes of the EGL config asked for.
     */
    public static class ConfigChooser {
        /**
         * Passed to the EglHelper constructor unchanged, in this order.
         */
        public final int redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize;

        public ConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
            this.redSize = redSize;
            this.greenSize = greenSize;
            this.blueSize = blueSize;
            this.alphaSize = alphaSize;
            this.depthSize = depthSize;
            this.stencilSize = stencilSize;
        }
    }

    /**
     * The render thread and its state. The flags follow GLSurfaceView.GLThread: pauseRequested is
     * a requested pause, paused the pause taken; renderActive says a window is there and
     * renderStopped that the thread let go of it; resumeDone that the EGL surface was made;
     * hasEglContext and hasSurface that the EGL context and surface exist; frameReady, frameRequested
     * and dirty ask for a frame, wakeNeeded reports one drawn after a resize or resume.
     */
    public static class GlRenderer extends Thread {
        /**
         * Guards every flag below and is the monitor the render loop waits on. Each writer holds
         * it and calls notifyAll, so a waiter rechecks its condition.
         */
        public final Object lock = new Object();
        /**
         * The glStateThread named in the class comment, started by start() before the render
         * thread itself.
         */
        public final GlThread glThread = new GlThread();
        public final GLTextureView view;
        public final Renderer renderer;
        public final EglHelper eglHelper;
        /**
         * Fallback handler on glThread's looper, made lazily by post while glThread.handler is
         * still null.
         */
        public Handler handler;
        public Object window;
        public int renderMode;
        public int surfaceWidth, surfaceHeight;
        /**
         * frameReady starts true and sizeChanged starts true, so the first ready pass draws even
         * in WHEN_DIRTY mode and reports the size.
         */
        public boolean frameRequested, dirty, pauseRequested, frameReady = true, wakeNeeded;
        public boolean exited, paused, quitRequested, renderActive, resumeDone;
        public boolean renderStopped, sizeChanged = true, hasSurface, hasEglContext;

        public GlRenderer(GLTextureView view, int renderMode) {
            super("GLThread");
            this.view = view;
            this.renderer = view.renderer;
            this.renderMode = renderMode;
            ConfigChooser config = view.configChooser;
            eglHelper = new EglHelper(view.eglContextClientVersion, config.redSize, config.greenSize,
                    config.blueSize, config.alphaSize, config.depthSize, config.stencilSize);
            // Both threads are daemons, so neither of them holds the process open.
            setDaemon(true);
            glThread.setDaemon(true);
        }

        @Override
        public synchronized void start() {
            // glThread is started first so that posts made right after setRenderer reach a running
            // thread.
            glThread.start();
            super.start();
        }

        /**
         * Posts a handshake to the glStateThread, whose own handler may not be made yet.
         */
        public void post(Runnable task) {
            Handler h = glThread.handler;
            if (h == null) {
                if (handler == null) {
                    handler = new Handler(glThread.getLooper());
                }
                h = handler;
            }
            h.post(task);
        }

        /**
         * For example, in WHEN_DIRTY mode with all three request flags false, the loop keeps
         * waiting even with an active window of 1080x1920.
         */
        public boolean isReady() {
            return !paused && renderActive && surfaceWidth > 0 && surfaceHeight > 0
                    && (frameReady || frameRequested || dirty || renderMode == RENDERMODE_CONTINUOUSLY);
        }

        @Override
        public void run() {
            try {
                // The finally block runs on a quit or an interrupt. It frees the EGL surface and
                // context, then sets exited under the lock so waiters can see that the thread is
                // gone.
                guardedRun();
            } catch (InterruptedException ignored) {
            } finally {
                synchronized (lock) {
                    releaseSurface();
                    releaseContext();
                    exited = true;
                    lock.notifyAll();
                }
            }
        }

        private void releaseSurface() {
            if (hasSurface) {
                hasSurface = false;
                eglHelper.destroySurface();
            }
            // Only a SurfaceTexture window is released, and only once no window is active. Surface
            // or SurfaceHolder windows are neither released nor cleared here.
            if (window instanceof SurfaceTexture && !renderActive) {
                ((SurfaceTexture) window).release();
                window = null;
            }
        }

        private void releaseContext() {
            if (hasEglContext) {
                hasEglContext = false;
                eglHelper.finish();
            }
        }

        private void guardedRun() throws InterruptedException {
            // These thread-local flags carry work decided under the lock out to the unlocked part,
            // where the EGL calls and Renderer callbacks run without holding it.
            boolean createSurface = false, createContext = false, changeSize = false;
            boolean wantRenderNotification = false, doRenderNotification = false;
            int width = 0, height = 0;
            while (true) {
                synchronized (lock) {
                    while (true) {
                        if (quitRequested) {
                            return;
                        }
                        boolean pausing = false;
                        // Each change of pauseRequested is taken once. pausing is true only on the
                        // step into a pause, which drops the EGL surface and context so a resume
                        // rebuilds both.
                        if (paused != pauseRequested) {
                            pausing = pauseRequested;
                            paused = pauseRequested;
                            lock.notifyAll();
                        }
                        if (pausing) {
                            if (hasSurface) {
                                hasSurface = false;
                                eglHelper.destroySurface();
                            }
                            releaseContext();
                        }
                        // The window is gone: release it once and publish renderStopped through
                        // notifyAll to any thread waiting on the lock.
                        if (!renderActive && !renderStopped) {
                            releaseSurface();
                            renderStopped = true;
                            lock.notifyAll();
                        }
                        // A window is back after a stop, so renderStopped is cleared and the next
                        // stop is handled again.
                        if (renderActive && renderStopped) {
                            renderStopped = false;
                            lock.notifyAll();
                        }
                        // This becomes true one loop after the first frame drawn following a size
                        // change, and it is reported here through wakeNeeded.
                        if (doRenderNotification) {
                            wantRenderNotification = false;
                            doRenderNotification = false;
                            wakeNeeded = true;
                            lock.notifyAll();
                        }
                        // The request flags are consumed before the lock is left, so in WHEN_DIRTY
                        // mode a request made during drawing brings exactly one more frame.
                        if (isReady()) {
                            if (!hasEglContext) {
                                eglHelper.start();
                                hasEglContext = true;
                                createContext = true;
                            }
                            if (!hasSurface) {
                                hasSurface = true;
                                createSurface = true;
                                // A new EGL surface always leads to onSurfaceChanged with the
                                // current size.
                                sizeChanged = true;
                            }
                            if (sizeChanged) {
                                changeSize = true;
                                width = surfaceWidth;
                                height = surfaceHeight;
                                wantRenderNotification = true;
                                sizeChanged = false;
                            }
                            frameReady = false;
                            frameRequested = false;
                            dirty = false;
                            lock.notifyAll();
                            break;
                        }
                        lock.wait();
                    }
                }
                if (createSurface) {
                    // Called outside the lock. resumeDone is set whether or not creation worked.
                    // On failure renderActive is cleared, so the next pass treats the window as
                    // stopped, releases it and waits for a new one instead of retrying; this pass
                    // skips the callbacks and the swap.
                    boolean made = eglHelper.createSurface(window);
                    synchronized (lock) {
                        resumeDone = true;
                        if (!made) {
                            hasSurface = false;
                            renderActive = false;
                        }
                        lock.notifyAll();
                    }
                    createSurface = false;
                    if (!made) {
                        continue;
                    }
                }
                if (createContext) {
                    // This follows a new EGL context, not every new surface. After a pause, which
                    // drops the context, it runs again, but after a stop without a pause only
                    // onSurfaceChanged runs.
                    renderer.onSurfaceCreated();
                    createContext = false;
                }
                if (changeSize) {
                    renderer.onSurfaceChanged(width, height);
                    changeSize = false;
                }
                // Runs on every pass that gets this far, because isReady already required a
                // request or continuous mode.
                renderer.onDrawFrame();
                eglHelper.swap();
                // The notification is deferred: it is raised under the lock at the top of the next
                // pass, after this frame has been swapped.
                if (wantRenderNotification) {
                    doRenderNotification = true;
                }
            }
        }
    }
}
