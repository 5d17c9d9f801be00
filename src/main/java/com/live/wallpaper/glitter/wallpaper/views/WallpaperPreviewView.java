/*
 * A preview panel that stacks a still image, a loading overlay and a WallPaperTextureView.
 * setMaterial shows the material's image with Glide and binds it to the texture view only when
 * DownloadManager reports it downloaded, tracking that in materialSet. refresh(boolean) then shows
 * the overlay, starts playback for type 1 materials and posts showRunnable after 500 ms.
 * hideLoading hides the overlay and cancels that pending post. While loading is set, it also shows
 * the still image again and posts a pause task to the GL thread. The show and hide tasks go
 * through a handler on the constructing thread's looper.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.settings.AppSettings;
import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;
import app.download.DownloadManager;
import com.glitter.live.wallpaper.core.render.gl.RenderTarget;
import com.glitter.live.wallpaper.core.render.gl.renderer.WallPaperRenderer;
import app.widget.GlThread;
import app.widget.PreviewAdapterListener;
import app.widget.PreviewHideTask;
import app.widget.PreviewShowTask;
import app.widget.RenderPauseTask;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.LayoutWallpaperPreviewBinding;
import com.live.wallpaper.rington.maker.R;

public class WallpaperPreviewView extends FrameLayout {

    public LayoutWallpaperPreviewBinding binding;
    /**
     * Set by showLoading; it is volatile so its writes are visible to other threads that read it.
     */
    public volatile boolean busy;
    public WallPaperTextureView textureView;
    public boolean loading = false;
    public boolean materialSet = false;
    public Handler handler;
    /**
     * Both tasks receive this view; showRunnable is posted 500 ms after a refresh and cancelled by
     * hideLoading.
     */
    public final Runnable showRunnable = new PreviewShowTask(this);
    public final Runnable hideRunnable = new PreviewHideTask(this);
    public WallPaperMaterial material;

    public WallpaperPreviewView(@NonNull Context context) {
        this(context, null);
    }

    public WallpaperPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        binding = LayoutWallpaperPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        textureView = binding.glSurface;
        // Looper of the thread that builds the view, so the show and hide tasks run on that
        // thread.
        handler = new Handler(Looper.myLooper());
        // Frame callbacks from the renderer reach this view through the adapter listener.
        binding.glSurface.setFrameUpdateCallbacks(new PreviewAdapterListener(this));
    }


    public void hideLoading() {
        binding.loadingView.setVisibility(GONE);
        // The pending showRunnable is cancelled on every call, even when `loading` is false.
        handler.removeCallbacks(showRunnable);
        if (loading) {
            loading = false;
            handler.removeCallbacks(hideRunnable);
            binding.bgImage.setVisibility(VISIBLE);
            if (materialSet) {
                // The renderer is deactivated first; the pause itself runs on the GL thread by
                // being posted to its handler.
                textureView.renderer.setActive(false);
                GLTextureView.GlRenderer glRenderer = textureView.glRenderer;
                GlThread glThread = glRenderer.glThread;
                RenderPauseTask task = new RenderPauseTask(glRenderer);
                // The pause task is dropped if the GL thread has no handler yet.
                Handler threadHandler = glThread.handler;
                if (threadHandler != null) {
                    threadHandler.post(task);
                }
            }
        }
    }

    public void refresh(boolean propagate) {
        // Already bound: only playback and the loading overlay need refreshing. showRunnable runs
        // 500 ms later.
        if (materialSet) {
            showLoading();
            if (material != null && material.getType() == 1) {
                startPlayback();
            }
            handler.postDelayed(showRunnable, 500L);
            return;
        }
        // Not bound yet, so only a downloaded material is bound here. setMaterial sets
        // materialSet, so the next refresh takes the short path above. Without a download, the
        // overlay appears only when propagate is true.
        if (DownloadManager.isDownloaded(material)) {
            showLoading();
            setMaterial(material);
            // Type 1 materials start the render target's playback before the delayed show.
            if (material.getType() == 1) {
                startPlayback();
            }
            handler.postDelayed(showRunnable, 500L);
        } else if (propagate) {
            showLoading();
        }
    }

    /**
     * Hands the edited preview info to the renderer again and asks for a frame.
     */
    public void refresh() {
        textureView.setLocalWallpaperPath(getPreviewWallpaperInfo());
        textureView.renderer.refresh(true);
    }

    public void startPlayback() {
        showLoading();
        WallPaperRenderer wallPaperRenderer = textureView.renderer;
        RenderTarget renderTarget = wallPaperRenderer.target;
        // With no target or no info, only the overlay appears.
        if (renderTarget != null) {
            PreviewWallpaperInfo info = wallPaperRenderer.info;
            if (info != null) {
                renderTarget.start(info);
            }
        }
    }

    public void release() {
        RenderTarget renderTarget = textureView.renderer.target;
        if (renderTarget != null) {
            renderTarget.release();
        }
    }

    public final void showLoading() {
        binding.loadingView.setVisibility(VISIBLE);
        busy = true;
    }

    public PreviewWallpaperInfo getPreviewWallpaperInfo() {
        return textureView.getPreviewWallpaperInfo();
    }

    /**
     * Marks the view bound without a material, loads previewPath into the still image and hands
     * the same object to the texture view.
     */
    public void setLocalWallpaperPath(GroupResult wallpaper) {
        materialSet = true;
        Glide.with(binding.bgImage).load(wallpaper.previewPath).
                into(binding.bgImage);
        textureView.setLocalWallpaperPath(wallpaper);
    }

    public void setMaterial(WallPaperMaterial material) {
        // The early return compares by reference, so an equal but distinct material object is
        // loaded again.
        if (materialSet && this.material == material) {
            return;
        }
        this.material = material;
        // The placeholder entry is loaded from the placeholder path, cached on disk but not in
        // memory.
        if (material.getName().equals("Add_Wallpaper")) {
            Glide.with(binding.bgImage).load(AppSettings.SettingsHolder.INSTANCE.getPlaceholderPath()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    skipMemoryCache(true).
                    placeholder(R.drawable.drawable_image_place_holder).into(binding.bgImage);
        } else {
            Glide.with(binding.bgImage).load(material.getBigImg()).
                    placeholder(R.drawable.drawable_image_place_holder).into(binding.bgImage);
        }
        // Without a download, materialSet becomes false and the texture view is left untouched, so
        // refresh(boolean) checks the download again.
        if (DownloadManager.isDownloaded(this.material)) {
            materialSet = true;
            textureView.setMaterial(this.material);
        } else {
            materialSet = false;
        }
    }


    public void setSensorEvent(SensorEvent event) {
        textureView.setSensorEvent(event);
    }
}
