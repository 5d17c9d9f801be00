package com.live.wallpaper.glitter.wallpaper.data.model;

/**
 * An entry of the colour list (type 5), read with Gson.
 */
public class WallpaperColor extends WallPaperMaterial {
}
