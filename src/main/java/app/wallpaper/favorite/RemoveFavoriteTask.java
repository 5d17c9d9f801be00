/*
 * Runnable that deletes one favorite wallpaper through the repository's DAO when run, so the
 * delete happens on whichever thread runs it.
 */
package app.wallpaper.favorite;

import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;

public final class RemoveFavoriteTask implements Runnable {

    public final FavoriteRepository repository;
    public final FavoriteWallpaper wallpaper;

    public RemoveFavoriteTask(FavoriteRepository repository, FavoriteWallpaper wallpaper) {
        this.repository = repository;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void run() {
        repository.dao.delete(wallpaper);
    }
}
