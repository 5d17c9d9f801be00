/*
 * Callback a material page receives when it becomes selected.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

public interface MVIMaterialPager {

    void onMaterialPageSelect();
}
