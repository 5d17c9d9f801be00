/*
 * Single shared access point for favorite wallpapers kept in a Room database. getInstance creates
 * one repository using double-checked locking on a volatile field. The constructor builds the
 * shared WallpaperDatabase the same way, then keeps its favorite DAO and a LiveData of all
 * favorites that emits only when the list changes. isFavorite matches a material by three keys.
 */
package app.wallpaper.favorite;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Room;

import app.wallpaper.dao.FavoriteDao;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;
import com.live.wallpaper.glitter.wallpaper.data.database.WallpaperDatabase;
import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.HashMap;
import java.util.List;

public class FavoriteRepository {
    public final LiveData<List<FavoriteWallpaper>> favorites;
    /**
     * The field is volatile so that a thread seeing a non-null instance also sees it fully built.
     */
    public static volatile FavoriteRepository instance;

    public final FavoriteDao dao;

    @MainThread
    public static FavoriteRepository getInstance() {
        if (instance == null) {
            synchronized (FavoriteRepository.class) {
                if (instance == null) {
                    instance = new FavoriteRepository();
                }
            }
        }

        return instance;
    }

    public FavoriteRepository() {
        Context app = WallGlitterApplication.appContext;

        new HashMap<>();
        // Lazily creates the shared database instance
        if (WallpaperDatabase.instance == null) {
            synchronized (WallpaperDatabase.class) {
                if (WallpaperDatabase.instance == null) {
                    try {
                        // Opens the database named black_wallpaper with the declared migration. If
                        // building throws, the error is printed and instance stays null, so the
                        // favoriteDao call below throws.
                        WallpaperDatabase.instance = Room.databaseBuilder(app.getApplicationContext(),
                                WallpaperDatabase.class, "black_wallpaper").addMigrations(WallpaperDatabase.migration).build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        dao = WallpaperDatabase.instance.favoriteDao();
        // distinctUntilChanged stops observers from getting an emission when a query returns an
        // equal list again.
        favorites = Transformations.distinctUntilChanged(dao.getAll());
    }

    public boolean isFavorite(@NonNull WallPaperMaterial material) {

        // True when the DAO finds a row whose unique id, material type and type all match the
        // material's values.
        return  dao.find(material.getUniqid(),material.getMaterialType(),material.getType())!=null;
    }

}
