/*
 * Keeps the live preview in step with the adjust view. On each change it copies the view's seven
 * current settings into the preview settings object and asks the surface to redraw. The cancel and
 * confirm listeners read the preview through the same getter.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;
import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;

public final class GlitterAdjustListenerImpl implements GlitterAdjustView.GlitterAdjustListener {
    public final WallpaperGlitterDetailNoAnimActivity activity;

    public GlitterAdjustListenerImpl(WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity) {
        this.activity = wallpaperGlitterDetailNoAnimActivity;
    }

    @Override
    public final void onAdjustChanged() {
        PreviewWallpaperInfo previewWallpaperInfo = activity.binding.glSurface.getPreviewWallpaperInfo();
        previewWallpaperInfo.invert = activity.binding.glitterAdjust.invertEnabled;
        previewWallpaperInfo.autoDetect = activity.binding.glitterAdjust.autoDetectEnabled;
        previewWallpaperInfo.useTexture = activity.binding.glitterAdjust.textureEnabled;
        previewWallpaperInfo.sizeProgress = activity.binding.glitterAdjust.sizeValue;
        previewWallpaperInfo.speedProgress = activity.binding.glitterAdjust.speedValue;
        // The view's density value feeds countProgress.
        previewWallpaperInfo.countProgress = activity.binding.glitterAdjust.densityValue;
        previewWallpaperInfo.use3d = activity.binding.glitterAdjust.use3dEnabled;
        // Called after all seven fields are set, so the redraw sees one consistent set of values.
        activity.binding.glSurface.refresh();
    }
}
