package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import java.util.Locale;

/**
 * Small helpers of the music lists.
 */
public class MVUtils {

    /**
     * Milliseconds as "mm:ss", e.g. 185000 gives "03:05".
     */
    public static String getTimeString(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
