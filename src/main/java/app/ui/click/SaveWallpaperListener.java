package app.ui.click;

import android.graphics.Bitmap;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import app.config.AppFlags;
import app.wallpaper.dialog.permission.OverlayPermissionCallback;

import util.FilePathUtils;

import java.io.File;

/**
 * Renders bgImage to a bitmap, saves it and applies it. Confirm targets home, cancel targets home
 * and lock, and skip targets lock, each with its own AppFlags path.
 */
public class SaveWallpaperListener implements OverlayPermissionCallback {
    private final WallpaperDetailActivity activity;

    public SaveWallpaperListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String toGlit = AppFlags.homeWallpaperPath;
        String gditPhoto = toGlit;
        // The ".png" file is built only to find its parent directory, which must exist before
        // saving. saveBitmapToFile is given the path without the suffix.
        File file = new File(FilePathUtils.concat(gditPhoto, ".png"));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = WallpaperDetailActivity.captureViewBitmap(activity, activity.binding.bgImage, activity.backgroundColor);
        String path = WallpaperDetailActivity.saveBitmapToFile(gditPhoto, bitmap);
        WallpaperDetailActivity.applyLocalWallpaper(activity, (path));
    }

    @Override
    public void onCancel() {
        String gditVideo = AppFlags.homeLockWallpaperPath;
        File file = new File(FilePathUtils.concat(gditVideo, ".png"));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = WallpaperDetailActivity.captureViewBitmap(activity, activity.binding.bgImage, activity.backgroundColor);
        String path = WallpaperDetailActivity.saveBitmapToFile(gditVideo, bitmap);
        // The lock side is set first and then home is applied, in the same order as
        // ApplyTargetAnalyticsListener.onCancel.
        WallpaperDetailActivity.setLiveWallpaperLocal(activity, false, (path));
        WallpaperDetailActivity.applyLocalWallpaper(activity, (path));
    }

    @Override
    public void onSkip() {
        String glit_static =  AppFlags.lockWallpaperPath;
        File file = new File(FilePathUtils.concat(glit_static, ".png"));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = WallpaperDetailActivity.captureViewBitmap(activity, activity.binding.bgImage, activity.backgroundColor);
        String path = WallpaperDetailActivity.saveBitmapToFile(glit_static, bitmap);

        // Skip only sets the lock side and never calls applyLocalWallpaper.
        WallpaperDetailActivity.setLiveWallpaperLocal(activity, true, ((path)));
    }
}
