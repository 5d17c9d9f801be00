/*
 * Lets a page ask where an item's file is stored and whether it exists there.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVBaseBean;

public interface MVIMaterialItemInfo<T extends MVBaseBean> {
    boolean isMaterialExist(T info);
    String getStorePath(T info);
}
