package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.content.Context;

/**
 * String values in a named SharedPreferences file.
 */
public class DMPreferencesUtil {

    /**
     * The stored value, or null when there is none.
     */
    public static String get(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void save(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
