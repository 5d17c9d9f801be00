/*
 * Applies a wallpaper for each outcome of an OverlayPermissionCallback by calling static helpers
 * on WallpaperDetailActivity. Each outcome also puts a click key and the current material's name
 * into a map: "home" on confirm, "home_lock" on cancel and "lock" on skip.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import app.wallpaper.dialog.permission.OverlayPermissionCallback;

import java.util.HashMap;

public class ApplyTargetAnalyticsListener implements OverlayPermissionCallback {
    private final WallpaperDetailActivity activity;

    public ApplyTargetAnalyticsListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirm only calls applyWallpaper, without calling setLiveWallpaper first.
        WallpaperDetailActivity.applyWallpaper(activity);
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("click", "home");
        // When no material is set, "unknown" is stored in place of a name.
        arg.put("clickHome", activity.material == null ? "unknown" : activity.material.getName());
    }

    @Override
    public void onCancel() {
        // Only the home-and-lock outcome calls both helpers, and setLiveWallpaper with false runs
        // before applyWallpaper.
        WallpaperDetailActivity.setLiveWallpaper(activity, false);
        WallpaperDetailActivity.applyWallpaper(activity);
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("click", "home_lock");
        arg.put("clickHomeLock", activity.material == null ? "unknown" : activity.material.getName());
    }

    @Override
    public void onSkip() {
        // The lock outcome calls setLiveWallpaper with true and never calls applyWallpaper.
        WallpaperDetailActivity.setLiveWallpaper(activity, true);
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("click", "lock");
        arg.put("clickLock", activity.material == null ? "unknown" : activity.material.getName());
    }
}
