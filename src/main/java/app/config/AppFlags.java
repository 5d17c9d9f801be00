package app.config;

import com.blankj.utilcode.util.Utils;

/**
 * App-wide folders and run-time flags. The folders sit in the app's files directory; the
 * directories end with "/", the wallpaper paths have no ".png" suffix.
 */
public final class AppFlags {
    private static final String FILES = Utils.getApp().getFilesDir().getAbsolutePath();

    /** Downloaded wallpaper materials, one file per material uniqid. */
    public static String materialDir = FILES + "/material/";
    /** Cropped custom wallpaper images. */
    public static String imageDir = FILES + "/image/";
    /** Saved colour wallpapers, applied to home, home and lock, or lock. */
    public static String homeWallpaperPath = FILES + "/wallpaper/home";
    public static String homeLockWallpaperPath = FILES + "/wallpaper/home_lock";
    public static String lockWallpaperPath = FILES + "/wallpaper/lock";

    /** True until the first wallpaper group list has arrived. */
    public static boolean firstLoad = true;
    /** Whether the empty state was shown for a list. */
    public static boolean emptyShown;

    private AppFlags() {
    }
}
