package com.glitter.live.wallpaper.core.data.model;

/**
 * What a preview draws: the wallpaper (type, path, cache key, image) and its glitter settings. The
 * glitter editor writes the seven settings here and apply copies them into the home or lock
 * config.
 */
public class PreviewWallpaperInfo {

    public int type;
    public String path;
    /** Download path of the material shown. */
    public String cacheKey;
    public String imageUrl;
    public String materialId;

    public boolean invert;
    public boolean autoDetect;
    public boolean useTexture;
    public boolean use3d;
    public int sizeProgress = 50;
    public int speedProgress = 50;
    public int countProgress = 50;

    /**
     * Takes the wallpaper and the glitter settings of another info, e.g. the editor's preview into
     * the saved settings before they are saved.
     */
    public void copyFrom(PreviewWallpaperInfo other) {
        type = other.type;
        path = other.path;
        cacheKey = other.cacheKey;
        imageUrl = other.imageUrl;
        materialId = other.materialId;
        invert = other.invert;
        autoDetect = other.autoDetect;
        useTexture = other.useTexture;
        use3d = other.use3d;
        sizeProgress = other.sizeProgress;
        speedProgress = other.speedProgress;
        countProgress = other.countProgress;
    }
}
