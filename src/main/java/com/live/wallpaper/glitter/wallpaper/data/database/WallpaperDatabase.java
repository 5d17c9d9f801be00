package com.live.wallpaper.glitter.wallpaper.data.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.wallpaper.dao.FavoriteDao;

import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The favourites database ("black_wallpaper"). Version 1 had no favourites table; the migration
 * to version 2 creates it. Writes go through writeExecutor, one at a time in order.
 */
@Database(entities = {FavoriteWallpaper.class}, version = 2, exportSchema = false)
public abstract class WallpaperDatabase extends RoomDatabase {

    public static volatile WallpaperDatabase instance;

    public static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    public static Migration migration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL(WallpaperDatabase_Impl.CREATE_FAVORITES);
        }
    };

    public abstract FavoriteDao favoriteDao();
}
