package com.ringtone.editor.app.core.utils;

import android.os.Environment;

import com.live.wallpaper.rington.maker.R;

/**
 * Folder of the cutter's output files: the app's own folder on external storage, which needs no
 * storage permission.
 */
public class PathConfig {
    public static String saveDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
            + R.class.getPackage().getName() + "/files/ringtone/";
}
