/*
 * Room data-access interface for the MVMusicEntity table: read every row, insert one or more
 * entities, and delete an entity matched by its primary key.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MVMusicDao {

    @Query("SELECT * FROM MVMusicEntity")
    List<MVMusicEntity> getAll();

    @Insert
    void insertAll(MVMusicEntity... musics);

    @Delete
    void delete(MVMusicEntity music);

}
