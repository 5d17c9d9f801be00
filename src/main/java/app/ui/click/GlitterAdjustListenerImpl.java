package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperGlitterDetailNoanimBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;
import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;

/**
 * Sends every adjust-view change straight to the live preview.
 */
public final class GlitterAdjustListenerImpl implements GlitterAdjustView.GlitterAdjustListener {
    public final WallpaperGlitterDetailNoAnimActivity activity;

    public GlitterAdjustListenerImpl(WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity) {
        this.activity = wallpaperGlitterDetailNoAnimActivity;
    }

    @Override
    public final void onAdjustChanged() {
        WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity = this.activity;
        PreviewWallpaperInfo previewWallpaperInfo = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glSurface.getPreviewWallpaperInfo();
        previewWallpaperInfo.invert = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.invertEnabled;
        previewWallpaperInfo.autoDetect = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.autoDetectEnabled;
        previewWallpaperInfo.useTexture = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.textureEnabled;
        previewWallpaperInfo.sizeProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeValue;
        previewWallpaperInfo.speedProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedValue;
        previewWallpaperInfo.countProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densityValue;
        previewWallpaperInfo.use3d = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.use3dEnabled;
        ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glSurface.refresh();
    }
}
