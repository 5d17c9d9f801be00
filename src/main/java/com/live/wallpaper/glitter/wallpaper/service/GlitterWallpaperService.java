/*
 * Runs the glitter live wallpaper: each engine owns a WallPaperTextureView and drives it from the
 * wallpaper's surface callbacks. The engine observes liveWallpaperConfig from onCreate until
 * onDestroy, feeding each non-null config to the view and refreshing the renderer. It pauses or
 * resumes the render thread as the wallpaper hides and shows.
 */
package com.live.wallpaper.glitter.wallpaper.service;

import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.lifecycle.Observer;

import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;
import com.live.wallpaper.glitter.wallpaper.views.WallPaperTextureView;

import app.settings.AppSettings;
import app.widget.QuitThreadTask;
import app.widget.RenderUnpauseTask;
import app.widget.RenderPauseTask;

/**
 * The live wallpaper of the home screen: shows the home config that apply keeps in AppSettings.
 */
public class GlitterWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // A new engine per request, so each wallpaper instance gets its own view and observer.
        return new GlitterEngine();
    }

    /**
     * Hands the kept home config to the renderer of its own WallPaperTextureView, whose render
     * thread draws into the wallpaper's surface, and follows each newly applied config.
     */
    public class GlitterEngine extends Engine implements Observer<GroupResult> {
        public WallPaperTextureView view;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            view = new WallPaperTextureView(GlitterWallpaperService.this);
            // observeForever needs no lifecycle owner, which an engine does not have; LiveData
            // also delivers the current value at once if one is set, so the kept config applies
            // right away. onDestroy removes the observer again.
            AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.observeForever(this);
        }

        @Override
        public void onChanged(GroupResult config) {
            // Null configs are ignored, so the last config stays on screen.
            if (config != null) {
                view.setLocalWallpaperPath(config);
                view.renderer.refresh(true);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            Rect frame = holder.getSurfaceFrame();
            // The frame size is passed on so the view can fit its drawing to the surface.
            view.surfaceCreated(holder, frame.width(), frame.height());
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            view.surfaceChanged(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            view.surfaceDestroyed();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            GLTextureView.GlRenderer glRenderer = view.glRenderer;
            // Pause and unpause are tasks posted to the render thread rather than run on the
            // engine's thread.
            if (visible) {
                view.renderer.refresh(true);
                glRenderer.post(new RenderUnpauseTask(glRenderer));
            } else {
                // Hiding marks the renderer inactive first and then queues the pause.
                view.renderer.setActive(false);
                glRenderer.post(new RenderPauseTask(glRenderer));
            }
        }

        @Override
        public void onDestroy() {
            AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.removeObserver(this);
            // The render thread is ended through its own task queue, after the observer is removed
            // so that no later config reaches the view.
            view.glRenderer.post(new QuitThreadTask(view.glRenderer));
            super.onDestroy();
        }
    }
}
