/*
 * Toggles the current material's favorite flag on the detail screen, updates the favorite button
 * to match and hands the database change to WallpaperDatabase.writeExecutor. The work is an
 * AddFavoriteTask or a RemoveFavoriteTask, built from the view model's repository and a
 * FavoriteWallpaper record. Taps with no material, and taps within 200 ms of the last accepted
 * one, are ignored.
 */
package app.ui.click;

import android.view.View;

import app.wallpaper.favorite.AddFavoriteTask;
import app.wallpaper.favorite.FavoriteRepository;
import app.wallpaper.favorite.RemoveFavoriteTask;

import com.live.wallpaper.glitter.wallpaper.data.database.WallpaperDatabase;
import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class FavoriteClickListener implements View.OnClickListener {
    private final WallpaperDetailActivity activity;

    public FavoriteClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.material != null) {
            // ignore repeated taps within 200 ms
            if (System.currentTimeMillis() - activity.lastTouchTime > 200L) {
                // The timestamp is kept on the activity, so taps at 0 ms and 150 ms count once,
                // while taps at 0 ms and 250 ms both toggle.
                activity.lastTouchTime = System.currentTimeMillis();
                // The new state is the inverse of the current flag, and the button's selection is
                // set to it before any write is queued.
                boolean setFavorite = !activity.material.isFavorite();
                activity.material.setFavorite(setFavorite);
                activity.binding.detailBottom.favoriteButton.setSelected(setFavorite);
                if (!setFavorite) {
                    FavoriteRepository repository = activity.viewModel.repository;
                    WallPaperMaterial material = activity.material;
                    material.setFavorite(false);
                    // The flag is set to false before createInstance builds the record, so the
                    // removal task receives a record carrying the new state.
                    FavoriteWallpaper wallpaper = FavoriteWallpaper.createInstance(material);
                    WallpaperDatabase.writeExecutor.execute(new RemoveFavoriteTask(repository, wallpaper));
                } else {
                    FavoriteRepository repository = activity.viewModel.repository;
                    WallPaperMaterial material = activity.material;
                    material.setFavorite(true);
                    // The flag is set to true first here as well, so the record given to
                    // AddFavoriteTask reflects the favorite state.
                    FavoriteWallpaper wallpaper = FavoriteWallpaper.createInstance(material);
                    WallpaperDatabase.writeExecutor.execute(new AddFavoriteTask(repository, wallpaper));
                }
            }
        }
    }
}
