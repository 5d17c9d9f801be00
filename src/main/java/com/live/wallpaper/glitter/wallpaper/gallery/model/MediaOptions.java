package com.live.wallpaper.glitter.wallpaper.gallery.model;

/**
 * Selection settings of the gallery: whether a grid page keeps several picked photos or videos
 * (without it each pick replaces the last one), and whether the pick number badge is hidden.
 */
public class MediaOptions {
    public boolean canSelectMultiplePhoto;
    public boolean canSelectMultipleVideo;
    public boolean countHidden;

    public boolean isCountHidden() {
        return countHidden;
    }
}
