package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import java.io.Serializable;

/**
 * A track handed to the music store or to a chosen-music message: name, url, type (33 downloads
 * url from the network, any other type copies the asset url), time in seconds and album.
 */
public class MusicEntity implements Serializable {
    private String name;
    private String url;
    private int type;
    private int time;
    private String album;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setAlbum(String album) {
        this.album = album;
    }
}
