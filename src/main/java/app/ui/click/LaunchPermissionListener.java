/*
 * Handles the permission request made at launch. Granted and denied both start HomeActivity and
 * finish LaunchActivity, so the result never changes where the app goes next.
 */
package app.ui.click;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.HomeActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.LaunchActivity;

public class LaunchPermissionListener implements PermissionUtils.SimpleCallback {
    public final LaunchActivity activity;

    public LaunchPermissionListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

    @Override
    public void onDenied() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
