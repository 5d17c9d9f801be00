/*
 * Runs the storage permission request on the launch page, with the result going to a
 * LaunchPermissionListener bound to that activity.
 */
package app.ui.click;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.LaunchActivity;

import java.util.Objects;

/**
 * 启动页申请存储权限
 */
public final class StoragePermissionRunnable implements Runnable {
    public final LaunchActivity activity;

    public StoragePermissionRunnable(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        PermissionUtils utils = PermissionUtils.permission(PermissionConstants.STORAGE);
        // The callback is attached before request() so the result has a listener to reach.
        utils.callback(new LaunchPermissionListener(activity));
        utils.request();
    }
}
