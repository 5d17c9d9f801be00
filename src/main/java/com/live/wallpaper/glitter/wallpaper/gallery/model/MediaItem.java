package com.live.wallpaper.glitter.wallpaper.gallery.model;

import android.net.Uri;

import java.util.Objects;

/**
 * One picked grid item: its media type (0 image, 1 video) and content uri. Equal items have the
 * same type and uri, so a selection list holds each item once.
 */
public class MediaItem {
    public final int mediaType;
    public final Uri uri;

    public MediaItem(int mediaType, Uri uri) {
        this.mediaType = mediaType;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        MediaItem other = (MediaItem) o;
        return mediaType == other.mediaType && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaType, uri);
    }
}
