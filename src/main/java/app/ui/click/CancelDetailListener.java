/*
 * Handles the cancel button of the glitter detail page. When the adjust view reports a change, the
 * preview settings are put back to the values that view saved. The page then finishes without
 * writing anything to GroupResult.
 */
package app.ui.click;

import android.view.View;

import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;

import java.util.HashMap;

public final class CancelDetailListener implements View.OnClickListener {
    public final WallpaperGlitterDetailNoAnimActivity activity;

    public CancelDetailListener(WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity) {
        this.activity = wallpaperGlitterDetailNoAnimActivity;
    }

    @Override
    public final void onClick(View view) {
        // The preview is restored only when the adjust view reports a change. Otherwise it is left
        // as it is.
        // 取消时把预览恢复为调整前保存的值
        if (activity.binding.glitterAdjust.changed) {
            // Each setting goes back to its own copy saved when the page opened.
            PreviewWallpaperInfo previewWallpaperInfo = activity.binding.glSurface.getPreviewWallpaperInfo();
            // The preview object is changed in place, and no surface refresh is requested before
            // the page closes.
            previewWallpaperInfo.invert = activity.binding.glitterAdjust.invertSaved;
            previewWallpaperInfo.autoDetect = activity.binding.glitterAdjust.autoDetectSaved;
            previewWallpaperInfo.useTexture = activity.binding.glitterAdjust.textureSaved;
            previewWallpaperInfo.sizeProgress = activity.binding.glitterAdjust.sizeSaved;
            previewWallpaperInfo.speedProgress = activity.binding.glitterAdjust.speedSaved;
            // The saved density value maps onto countProgress, the same field the confirm and
            // adjust listeners use.
            previewWallpaperInfo.countProgress = activity.binding.glitterAdjust.densitySaved;
            previewWallpaperInfo.use3d = activity.binding.glitterAdjust.use3dSaved;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("name", activity.material.getName());
        hashMap.put("mode", "cancel");
        hashMap.put("isInvert", String.valueOf(activity.binding.glitterAdjust.invertSaved));
        hashMap.put("isAutoDetect", String.valueOf(activity.binding.glitterAdjust.autoDetectSaved));
        hashMap.put("isUseTexture", String.valueOf(activity.binding.glitterAdjust.textureSaved));
        hashMap.put("sizeProgress", String.valueOf(activity.binding.glitterAdjust.sizeSaved));
        hashMap.put("speedProgress", String.valueOf(activity.binding.glitterAdjust.speedSaved));
        hashMap.put("countProgress", String.valueOf(activity.binding.glitterAdjust.densitySaved));
        hashMap.put("use3d", String.valueOf(activity.binding.glitterAdjust.use3dSaved));
        // No setResult call comes first, so a caller waiting for a result gets RESULT_CANCELED.
        activity.finish();
    }
}
