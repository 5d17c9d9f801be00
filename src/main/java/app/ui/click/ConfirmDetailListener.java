/*
 * Handles the confirm button of the glitter detail page: it copies the preview's current settings
 * into the shared GroupResult, saves them and finishes with RESULT_OK. The settings it reads come
 * through the same getter that GlitterAdjustListenerImpl writes the adjust view's values into on
 * each change.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.glitter.live.wallpaper.core.data.model.GroupResult;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;

import java.util.HashMap;
import java.util.Objects;

public final class ConfirmDetailListener implements View.OnClickListener {
    public final WallpaperGlitterDetailNoAnimActivity activity;

    public ConfirmDetailListener(WallpaperGlitterDetailNoAnimActivity wallpaperGlitterDetailNoAnimActivity) {
        this.activity = wallpaperGlitterDetailNoAnimActivity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time if the listener was built with a null
        // activity.
        Objects.requireNonNull(activity);
        HashMap hashMap = new HashMap();
        hashMap.put("name", activity.material.getName());
        hashMap.put("mode", "confirm");
        hashMap.put("isInvert", String.valueOf(activity.binding.glitterAdjust.invertEnabled));
        hashMap.put("isAutoDetect", String.valueOf(activity.binding.glitterAdjust.autoDetectEnabled));
        hashMap.put("isUseTexture", String.valueOf(activity.binding.glitterAdjust.textureEnabled));
        hashMap.put("sizeProgress", String.valueOf(activity.binding.glitterAdjust.sizeValue));
        hashMap.put("speedProgress", String.valueOf(activity.binding.glitterAdjust.speedValue));
        hashMap.put("countProgress", String.valueOf(activity.binding.glitterAdjust.densityValue));
        hashMap.put("use3d", String.valueOf(activity.binding.glitterAdjust.use3dEnabled));
        // Keeps the preview's settings in GroupResult before finishing, so the save has run by the
        // time the caller gets the result.
        GroupResult.getInstance().copyFrom(activity.binding.glSurface.getPreviewWallpaperInfo());
        GroupResult.getInstance().save();
        // The cancel path finishes without a result, which the caller receives as RESULT_CANCELED.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
