/*
 * Room database at version 1 with a single MVMusicEntity table and no exported schema; callers
 * reach rows only through musicDao.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicDao;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;

@Database(entities = {MVMusicEntity.class},
        version = 1, exportSchema = false)
public abstract class MVMaterialDatabase extends RoomDatabase {
    public abstract MVMusicDao musicDao();
}
