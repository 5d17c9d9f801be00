/*
 * Holds a music list response: data carries the MVMusicGroupBean groups, alongside a status code,
 * a server_time integer and a message string. It only stores these values through getters and
 * setters and does not check or interpret any of them.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import java.util.List;

public class MVMusicResponse {
    private List<MVMusicGroupBean> data;
    private int status;
    private int server_time;
    private String msg;

    public List<MVMusicGroupBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getServer_time() {
        return server_time;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<MVMusicGroupBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
