package app.wallpaper.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;

import java.util.List;

/**
 * Favourite wallpapers, keyed by uniqid, material type and type. Each call but getAll blocks, so
 * none may run on the main thread.
 */
@Dao
public interface FavoriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteWallpaper wallpaper);

    @Delete
    void delete(FavoriteWallpaper wallpaper);

    @Query("SELECT * FROM favorite_wallpaper")
    LiveData<List<FavoriteWallpaper>> getAll();

    /**
     * Null when the material is not a favourite.
     */
    @Query("SELECT * FROM favorite_wallpaper WHERE uniqid = :uniqid AND materialType = :materialType AND type = :type LIMIT 1")
    FavoriteWallpaper find(String uniqid, int materialType, int type);
}
