/*
 * Maps music items to files named "<name>.mp3" in a "music" folder under the app's external files
 * directory. It checks whether such a file exists and starts downloads through MultipleTaskUtil.
 * Each download is written to "<name>.tmp" and ends up at "<name>.mp3". Before any existence check
 * or download, the name is checked so that the resulting path stays inside the folder. The save()
 * and delete() overrides do nothing.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import android.content.Context;

import common.util.FilePathUtils;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MultipleTaskUtil;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.TaskCallback;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicMaterial;

import java.io.File;
import java.io.IOException;

public class MusicStore extends Store {

    public static final String DIR;

    public static final String CONFIG = "music.config";

    private String dirStorePath;

    static {
        // Evaluated once, when the class first loads, so WallGlitterApplication.instance must
        // already be set by then.
        DIR = WallGlitterApplication.instance.getExternalFilesDir(null).getAbsolutePath();
    }

    public MusicStore(Context context) {
        super(context, new File(FilePathUtils.appendPath(new StringBuilder(), DIR, "/music/")), CONFIG);
        // File paths below append the name directly to this value, so they rely on it ending with
        // a separator.
        dirStorePath = FilePathUtils.joinPath(DIR, "/music/");
    }

    public String getDirStorePath() {
        return dirStorePath;
    }

    /**
     * Resolves both paths canonically and requires the file to lie under the folder. For example,
     * the name "../x" resolves to the parent's "x.mp3", fails the prefix test and returns false.
     * An IOException also counts as outside.
     */
    private boolean isInStoreDir(String musicName) {
        try {
            File dir = new File(getDirStorePath());
            File file = new File(getDirStorePath() + musicName + ".mp3");
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void delete() {

    }


    /**
     * Both overloads apply the same rule to different item types: a null item or a name that
     * leaves the folder counts as not present.
     */
    public boolean isMusicExists(MVMusicMaterial musicEntity) {
        if (musicEntity == null) {
            return false;
        }
        String musicName = musicEntity.getName();
        if (!isInStoreDir(musicName)) {
            return false;
        }
        String musicPath = getDirStorePath() + musicName + ".mp3";

        File file = new File(musicPath);
        return file.exists();
    }

    public boolean isMusicExists(MusicEntity musicEntity) {
        if (musicEntity == null) {
            return false;
        }
        String musicName = musicEntity.getName();
        if (!isInStoreDir(musicName)) {
            return false;
        }
        String musicPath = getDirStorePath() + musicName + ".mp3";

        File file = new File(musicPath);
        return file.exists();
    }

    public void save(MVMusicMaterial musicEntity, TaskCallback taskCallback, Context context) {
        if (musicEntity == null || !isInStoreDir(musicEntity.getName())) {
            return;
        }
        // The first argument is always true for MVMusicMaterial. The MusicEntity overload passes
        // true only when getType() returns 33.
        MultipleTaskUtil.getInstance().startTask(true, context, musicEntity.getData_url(), getDirStorePath() + musicEntity.getName() + ".tmp", getDirStorePath() + musicEntity.getName() + ".mp3", taskCallback);
    }

    public void save(MusicEntity musicEntity, TaskCallback taskCallback, Context context) {
        if (musicEntity == null || !isInStoreDir(musicEntity.getName())) {
            return;
        }
        MultipleTaskUtil.getInstance().startTask(musicEntity.getType() == 33, context, musicEntity.getUrl(), getDirStorePath() + musicEntity.getName() + ".tmp", getDirStorePath() + musicEntity.getName() + ".mp3", taskCallback);
    }

    /**
     * Returns the same path that save downloads this entity to.
     */
    public String getStorePath(MusicEntity musicEntity) {
        return getDirStorePath() + musicEntity.getName() + ".mp3";
    }

    public boolean isMusicDownloading(MusicEntity musicEntity) {
        if (musicEntity == null) {
            return false;
        }
        // Downloads are tracked by URL, so two entities that share a URL report the same status.
        return MultipleTaskUtil.getInstance().isTaskDownloading(musicEntity.getUrl());
    }

    public void configCallback(TaskCallback taskCallback, String key) {
        MultipleTaskUtil.getInstance().configCallback(taskCallback, key);
    }

    @Override
    public String getSPKey() {
        return "key_music_store";
    }

    @Override
    public void save() {

    }
}
