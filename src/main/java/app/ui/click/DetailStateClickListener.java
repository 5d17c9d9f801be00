/*
 * For material type 5, shows the bottom detail bar and the top colour bar; for any other type, it
 * calls openMaterial instead.
 */
package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailStateClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // materialType is a field of the activity, separate from material's own type.
        if (activity.materialType == 5) {
            activity.binding.detailBottom.getRoot().setVisibility(View.VISIBLE);
            activity.binding.colorTopBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            activity.openMaterial();
        }
    }

    public DetailStateClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
