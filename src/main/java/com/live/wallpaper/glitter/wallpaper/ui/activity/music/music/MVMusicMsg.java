/*
 * Event object posted on EventBus about music changes. One constructor carries a mode and a file
 * path; the other carries a millisecond range and a MusicEntity. Fields the chosen constructor
 * does not set stay 0 or null.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.MusicEntity;

/**
 * MV音乐使用msg
 */

public class MVMusicMsg {

    /**
     * Values that let subscribers tell a delete from an update.
     */
    public static final int MODE_DELETE = 33;   // 删除
    public static final int MODE_UPDATE = 34;   // 更新

    public int mode;
    public String path;

    public int startMs, endMs;
    public MusicEntity musicEntity;

    public MVMusicMsg(int mode, String path) {
        this.mode = mode;
        this.path = path;
    }

    public MVMusicMsg(int startMs, int endMs, MusicEntity entity) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.musicEntity = entity;
    }
}
