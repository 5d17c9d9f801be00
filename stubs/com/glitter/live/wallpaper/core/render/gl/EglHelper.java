package com.glitter.live.wallpaper.core.render.gl;

/**
 * Stand-in for the EGL calls of GLTextureView's render thread (eglGetDisplay/eglChooseConfig/
 * eglCreateContext, eglCreateWindowSurface, eglSwapBuffers, eglDestroySurface/eglTerminate). The GL
 * renderer is a stand-in too, so this makes no display, context or surface: it keeps what it is handed
 * and reports success, and nothing is drawn.
 */
public class EglHelper {
    public final int clientVersion;
    public final int[] configSizes;
    public Object window;
    public boolean started;

    public EglHelper(int clientVersion, int red, int green, int blue, int alpha, int depth, int stencil) {
        this.clientVersion = clientVersion;
        this.configSizes = new int[]{red, green, blue, alpha, depth, stencil};
    }

    public void start() {
        started = true;
    }

    public boolean createSurface(Object window) {
        this.window = window;
        return window != null;
    }

    public boolean swap() {
        return window != null;
    }

    public void destroySurface() {
        window = null;
    }

    public void finish() {
        started = false;
    }
}
