/*
 * Saves the on-screen background as an image and applies it for each outcome of an
 * OverlayPermissionCallback. Each outcome renders bgImage with the activity's backgroundColor into
 * a bitmap through captureViewBitmap. It writes the bitmap under one of three AppFlags paths,
 * home, home-and-lock or lock, and then applies the saved path. The outcomes call the helpers in
 * the same pattern as ApplyTargetAnalyticsListener, but with a locally captured image instead of
 * the material.
 */
package app.ui.click;

import android.graphics.Bitmap;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import app.config.AppFlags;
import app.wallpaper.dialog.permission.OverlayPermissionCallback;

import util.FilePathUtils;

import java.io.File;

public class SaveWallpaperListener implements OverlayPermissionCallback {
    private final WallpaperDetailActivity activity;

    public SaveWallpaperListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String homePath = AppFlags.homeWallpaperPath;
        File file = new File(FilePathUtils.concat(homePath, ".png"));
        // The parent directory of the path with ".png" appended is created when it is missing, so
        // the save that follows has a directory to write into.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = WallpaperDetailActivity.captureViewBitmap(activity, activity.binding.bgImage, activity.backgroundColor);
        // saveBitmapToFile receives the base path without the suffix, and its returned path, not
        // homePath, is what gets applied.
        String path = WallpaperDetailActivity.saveBitmapToFile(homePath, bitmap);
        WallpaperDetailActivity.applyLocalWallpaper(activity, path);
    }

    @Override
    public void onCancel() {
        String homeLockPath = AppFlags.homeLockWallpaperPath;
        File file = new File(FilePathUtils.concat(homeLockPath, ".png"));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = WallpaperDetailActivity.captureViewBitmap(activity, activity.binding.bgImage, activity.backgroundColor);
        String path = WallpaperDetailActivity.saveBitmapToFile(homeLockPath, bitmap);
        // setLiveWallpaperLocal with false runs before applyLocalWallpaper, and both receive the
        // same saved path.
        WallpaperDetailActivity.setLiveWallpaperLocal(activity, false, path);
        WallpaperDetailActivity.applyLocalWallpaper(activity, path);
    }

    @Override
    public void onSkip() {
        String lockPath = AppFlags.lockWallpaperPath;
        File file = new File(FilePathUtils.concat(lockPath, ".png"));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = WallpaperDetailActivity.captureViewBitmap(activity, activity.binding.bgImage, activity.backgroundColor);
        String path = WallpaperDetailActivity.saveBitmapToFile(lockPath, bitmap);

        // The lock outcome stops after setLiveWallpaperLocal with true and does not call
        // applyLocalWallpaper.
        WallpaperDetailActivity.setLiveWallpaperLocal(activity, true, path);
    }
}
