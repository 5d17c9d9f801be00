package com.glitter.live.wallpaper.core.data.model;

import com.google.gson.Gson;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.tencent.mmkv.MMKV;

import app.download.DownloadManager;

/**
 * A wallpaper config as apply builds it for the home or lock screen, and, as a singleton, the
 * glitter settings the editor saved last (kept in MMKV under "glitter_config").
 */
public class GroupResult extends PreviewWallpaperInfo {

    private static final String KEY = "glitter_config";
    private static GroupResult instance;

    public String previewPath;

    /**
     * The material whose preview the detail screen shows.
     */
    public static WallPaperMaterial shown;

    public static GroupResult forHome() {
        return new GroupResult();
    }

    public static GroupResult forLock() {
        return new GroupResult();
    }

    /**
     * The saved settings, read once from MMKV.
     */
    public static synchronized GroupResult getInstance() {
        if (instance == null) {
            String json = MMKV.defaultMMKV().getString(KEY, null);
            instance = json == null ? new GroupResult() : new Gson().fromJson(json, GroupResult.class);
        }
        return instance;
    }

    /**
     * The current preview: the shown material's own type and downloaded file, with the saved
     * glitter settings.
     */
    public static PreviewWallpaperInfo current() {
        PreviewWallpaperInfo info = new PreviewWallpaperInfo();
        info.copyFrom(getInstance());
        info.type = shown.getType();
        info.path = DownloadManager.materialKey(shown);
        return info;
    }

    /**
     * A new preview info with no wallpaper yet, carrying the saved glitter settings.
     */
    public static PreviewWallpaperInfo empty() {
        PreviewWallpaperInfo info = new PreviewWallpaperInfo();
        info.copyFrom(getInstance());
        info.type = 0;
        info.path = null;
        info.cacheKey = null;
        info.imageUrl = null;
        info.materialId = null;
        return info;
    }

    public void save() {
        MMKV.defaultMMKV().putString(KEY, new Gson().toJson(this));
    }

    /**
     * Keeps the three sliders within 0..100 before the config is published.
     */
    public void normalize() {
        sizeProgress = Math.max(0, Math.min(100, sizeProgress));
        speedProgress = Math.max(0, Math.min(100, speedProgress));
        countProgress = Math.max(0, Math.min(100, countProgress));
    }
}
