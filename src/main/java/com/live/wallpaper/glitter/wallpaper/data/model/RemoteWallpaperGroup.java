package com.live.wallpaper.glitter.wallpaper.data.model;

/**
 * A group of the 4K, 4D and live lists, read with Gson.
 */
public class RemoteWallpaperGroup extends WallPaperGroup<RemoteWallpaperMaterial> {
}
