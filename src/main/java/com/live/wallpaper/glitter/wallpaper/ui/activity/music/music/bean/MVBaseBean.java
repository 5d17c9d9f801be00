/*
 * A serializable holder for a display name and an icon file name, read and written through plain
 * getters and setters; MVMusicBean extends it and overrides both getters.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean;

import java.io.Serializable;

public class MVBaseBean implements Serializable {
    private String name;
    private String iconFileName;

    public String getIconFileName() {
        return iconFileName;
    }

    public String getName() {
        return name;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
