package com.ringtone.editor.app.core.utils;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;

/**
 * Folder of the cutter's output files: the app's own folder on external storage, which needs no
 * storage permission and is the "ringtone" root that res/xml/file_paths.xml shares.
 */
public class PathConfig {
    public static String saveDir = WallGlitterApplication.instance.getExternalFilesDir("ringtone").getPath() + "/";
}
