package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import java.util.List;

/**
 * One music group (a tab): id, name, icon, sort_num and its rows in conf. Field names are the JSON
 * keys.
 */
public class MVMusicGroupBean extends MVBaseBean implements Comparable<MVMusicGroupBean> {
    private int id;
    private String icon;
    private int sort_num;
    private List<MVMusicBean> conf;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSort_num() {
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public List<MVMusicBean> getConf() {
        return conf;
    }

    public void setConf(List<MVMusicBean> conf) {
        this.conf = conf;
    }

    /**
     * Ascending by sort_num, as MVMusicBean orders its rows.
     */
    @Override
    public int compareTo(MVMusicGroupBean other) {
        if (other != null) {
            return sort_num - other.getSort_num();
        }
        return 0;
    }
}
