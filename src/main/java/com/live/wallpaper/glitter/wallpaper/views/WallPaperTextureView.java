/*
 * A GL texture view that renders a wallpaper preview through a WallPaperRenderer, which holds a
 * reference back to it. setMaterial fills one PreviewWallpaperInfo object in place and passes it
 * to setLocalWallpaperPath. When the renderer accepts that info, setLocalWallpaperPath reapplies
 * the renderer's render mode and marks the GL renderer dirty. requestFrame wakes the GL thread the
 * same way under the shared lock. Sensor events reach the renderer's target only when that target
 * handles sensors.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import android.content.Context;
import android.hardware.SensorEvent;
import android.util.AttributeSet;

import com.base.util.common.DpUtils;
import app.settings.AppSettings;
import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;
import app.download.DownloadManager;
import app.adapter.callback.AdapterCallback;
import com.glitter.live.wallpaper.core.render.gl.FrameRequester;
import com.glitter.live.wallpaper.core.render.gl.RenderTarget;
import com.glitter.live.wallpaper.core.render.gl.SensorRenderTarget;
import com.glitter.live.wallpaper.core.render.gl.renderer.WallPaperRenderer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

public class WallPaperTextureView extends GLTextureView implements FrameRequester {


    public final Context context;
    public PreviewWallpaperInfo localWallpaper;


    /**
     * Created once in the constructor and then changed in place by setMaterial, so a reference
     * taken from getPreviewWallpaperInfo sees later materials.
     */
    public PreviewWallpaperInfo previewInfo;

    public final WallPaperRenderer renderer;


    public WallPaperTextureView(Context context) {
        this(context, null);
    }

    public WallPaperTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.previewInfo = GroupResult.empty();
        renderer = new WallPaperRenderer(context);
        renderer.view = this;
        setEGLContextClientVersion(2);
        setEGLConfigChooser(new ConfigChooser(8, 8, 8, 8, 0, 0));
        setRenderer(renderer);
        setRenderMode(renderer.renderMode());
    }

    @Override
    public void requestFrame() {
        // Setting the flag and calling notifyAll under glRenderer.lock wakes a GL thread waiting
        // on that lock for the next frame.
        synchronized (glRenderer.lock) {
            glRenderer.frameRequested = true;
            glRenderer.lock.notifyAll();
        }
    }

    public PreviewWallpaperInfo getPreviewWallpaperInfo() {
        return this.previewInfo;
    }

    public void setFrameUpdateCallbacks(AdapterCallback adapterCallback) {
        renderer.callback = adapterCallback;
    }


    public void setLocalWallpaperPath(PreviewWallpaperInfo wallpaper) {
        this.localWallpaper = wallpaper;
        // A wallpaper the renderer rejects is still stored in localWallpaper but triggers no
        // redraw.
        if (renderer.isValid(wallpaper)) {
            setRenderMode(renderer.renderMode());
            if (glRenderer != null) {
                // Set and notified under the lock, as requestFrame does, so the waiting GL thread
                // wakes and sees the flag.
                synchronized (glRenderer.lock) {
                    glRenderer.dirty = true;
                    glRenderer.lock.notifyAll();
                }
            }
        }
    }

    public void setMaterial(WallPaperMaterial material) {
        // The placeholder entry uses the placeholder path for both key and image; any other
        // material uses its download cache key and big image URL.
        if (material.getName().equals("Add_Wallpaper")) {
            previewInfo.cacheKey = AppSettings.SettingsHolder.INSTANCE.getPlaceholderPath();
            previewInfo.imageUrl = AppSettings.SettingsHolder.INSTANCE.getPlaceholderPath();
        } else {
            previewInfo.cacheKey = DownloadManager.materialKey(material);
            previewInfo.imageUrl = material.getBigImg();
        }
        previewInfo.materialId = DpUtils.getMaterialId(material);
        // The material's own type and file, which apply takes from the kept settings.
        previewInfo.type = material.getType();
        previewInfo.path = previewInfo.cacheKey;
        setLocalWallpaperPath(previewInfo);
    }

    public void setSensorEvent(SensorEvent event) {
        RenderTarget target = renderer.target;
        // Events are dropped when the target is null or is not a SensorRenderTarget.
        if (target instanceof SensorRenderTarget) {
            ((SensorRenderTarget) target).onSensorChanged(event);
        }
    }


}
