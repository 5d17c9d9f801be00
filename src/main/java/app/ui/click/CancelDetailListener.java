package app.ui.click;

import android.view.View;

import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperGlitterDetailNoanimBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;

import java.util.HashMap;

/**
 * Throws away the glitter adjustments and closes the detail screen without setting a result. The
 * caller gets RESULT_CANCELED.
 */
public final class CancelDetailListener implements View.OnClickListener {
    public final WallpaperGlitterDetailNoAnimActivity activity;

    public CancelDetailListener(WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity) {
        this.activity = wallpaperGlitterDetailNoAnimActivity;
    }

    @Override
    public final void onClick(View view) {
        // The preview is restored only when the adjust view reports a change. Otherwise it is left
        // as it is.
        WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity = this.activity;
        // 取消时把预览恢复为调整前保存的值
        if (((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.changed) {
            // Each setting goes back to its own copy saved when the page opened.
            PreviewWallpaperInfo previewWallpaperInfo = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glSurface.getPreviewWallpaperInfo();
            previewWallpaperInfo.invert = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.invertSaved;
            previewWallpaperInfo.autoDetect = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.autoDetectSaved;
            previewWallpaperInfo.useTexture = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.textureSaved;
            previewWallpaperInfo.sizeProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeSaved;
            previewWallpaperInfo.speedProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedSaved;
            previewWallpaperInfo.countProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densitySaved;
            previewWallpaperInfo.use3d = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.use3dSaved;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("name", wallpaperGlitterDetailNoAnimActivity.material.getName());
        hashMap.put("mode", "cancel");
        hashMap.put("isInvert", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.invertSaved));
        hashMap.put("isAutoDetect", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.autoDetectSaved));
        hashMap.put("isUseTexture", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.textureSaved));
        hashMap.put("sizeProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeSaved));
        hashMap.put("speedProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedSaved));
        hashMap.put("countProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densitySaved));
        hashMap.put("use3d", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.use3dSaved));
        wallpaperGlitterDetailNoAnimActivity.finish();
    }
}
