package app.ui.click;

import android.view.View;

import app.wallpaper.model.PreviewWallpaperInfo;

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
            // Saved fields are paired by position, not by name: speedEnabled goes to invert,
            // sizeEnabled to autoDetect, densityEnabled to useTexture, densityValue to
            // sizeProgress, speedValue to speedProgress, sizeValue to countProgress, and
            // glitterEnabled to use3d. Any change to how these values are saved must keep this
            // pairing.
            PreviewWallpaperInfo previewWallpaperInfo = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glSurface.getPreviewWallpaperInfo();
            previewWallpaperInfo.invert = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedEnabled;
            previewWallpaperInfo.autoDetect = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeEnabled;
            previewWallpaperInfo.useTexture = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densityEnabled;
            previewWallpaperInfo.sizeProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densityValue;
            previewWallpaperInfo.speedProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedValue;
            previewWallpaperInfo.countProgress = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeValue;
            previewWallpaperInfo.use3d = ((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.glitterEnabled;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("name", wallpaperGlitterDetailNoAnimActivity.material.getName());
        hashMap.put("mode", "cancel");
        hashMap.put("isInvert", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedEnabled));
        hashMap.put("isAutoDetect", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeEnabled));
        hashMap.put("isUseTexture", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densityEnabled));
        hashMap.put("sizeProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.densityValue));
        hashMap.put("speedProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedValue));
        hashMap.put("countProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeValue));
        hashMap.put("use3d", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.glitterEnabled));
        wallpaperGlitterDetailNoAnimActivity.finish();
    }
}
