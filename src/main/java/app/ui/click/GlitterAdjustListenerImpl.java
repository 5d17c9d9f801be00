package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperGlitterDetailNoanimBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;
import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;

import app.wallpaper.model.PreviewWallpaperInfo;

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
        previewWallpaperInfo.invert = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.invert;
        previewWallpaperInfo.autoDetect = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.autoDetect;
        previewWallpaperInfo.useTexture = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.useTexture;
        previewWallpaperInfo.sizeProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeProgress;
        previewWallpaperInfo.speedProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedProgress;
        previewWallpaperInfo.countProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.countProgress;
        previewWallpaperInfo.use3d = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.use3d;
        ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glSurface.refresh();
    }
}
