/*
 * Room table row for a stored music item: uid is the non-null primary key, and path, icon, name
 * and netPath are nullable string columns named after their fields.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MVMusicEntity {

    @ColumnInfo
    public String path;
    @ColumnInfo
    public String icon;

    @NonNull
    @PrimaryKey
    public String uid;

    @ColumnInfo
    public String name;
    @ColumnInfo
    public String netPath;

}
