package com.live.wallpaper.glitter.wallpaper.data.model;

/**
 * A wallpaper of the 4K, 4D and live group lists, read with Gson.
 */
public class RemoteWallpaperMaterial extends WallPaperMaterial {

    public RemoteWallpaperMaterial() {
    }
}
