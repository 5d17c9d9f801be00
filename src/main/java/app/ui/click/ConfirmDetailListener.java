package app.ui.click;

import android.view.View;

import app.wallpaper.model.GroupResult;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperGlitterDetailNoanimBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * Keeps the current adjustments on the glitter detail screen.
 */
public final class ConfirmDetailListener implements View.OnClickListener {
    public final WallpaperGlitterDetailNoAnimActivity activity;

    public ConfirmDetailListener(WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity) {
        this.activity = wallpaperGlitterDetailNoAnimActivity;
    }

    /**
     * Reads the live adjust fields (invert, autoDetect and so on), not the saved copies that
     * CancelDetailListener restores from.
     */
    @Override
    public final void onClick(View view) {
        WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity = this.activity;
        Objects.requireNonNull(wallpaperGlitterDetailNoAnimActivity);
        HashMap hashMap = new HashMap();
        hashMap.put("name", wallpaperGlitterDetailNoAnimActivity.material.getName());
        hashMap.put("mode", "confirm");
        hashMap.put("isInvert", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.invert));
        hashMap.put("isAutoDetect", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.autoDetect));
        hashMap.put("isUseTexture", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.useTexture));
        hashMap.put("sizeProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.sizeProgress));
        hashMap.put("speedProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.speedProgress));
        hashMap.put("countProgress", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.countProgress));
        hashMap.put("use3d", String.valueOf(((ActivityWallpaperGlitterDetailNoanimBinding) wallpaperGlitterDetailNoAnimActivity.binding).glitterAdjust.use3d));
        // Saves GroupResult before finishing, so the save has run by the time the caller gets the
        // result.
        GroupResult.getInstance().save();
        // -1 is RESULT_OK. The cancel path finishes without a result, which the caller receives as
        // RESULT_CANCELED.
        wallpaperGlitterDetailNoAnimActivity.setResult(-1);
        wallpaperGlitterDetailNoAnimActivity.finish();
    }
}
