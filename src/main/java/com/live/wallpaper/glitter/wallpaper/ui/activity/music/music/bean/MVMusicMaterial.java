package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import java.io.Serializable;

/**
 * The audio of one music row: name, album (cover url or local path), data_url (audio url or local
 * path) and time in seconds. Field names are the JSON keys.
 */
public class MVMusicMaterial implements Serializable {
    private String name;
    private String album;
    private String data_url;
    private int time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
