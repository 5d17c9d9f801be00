/*
 * Splash screen: it inflates its own binding, loads the API config singleton during data setup,
 * and then posts a storage-permission step to the main handler after 1600 ms. initView does
 * nothing.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import androidx.annotation.NonNull;

import app.base.handler.ActivityHelper;
import app.download.ApiConfig;
import app.ui.click.StoragePermissionRunnable;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityLaunchBinding;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {
    public static final int startMode = 0;

    @Override
    @NonNull
    public ActivityLaunchBinding createViewBinding() {
        return ActivityLaunchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Starts the config load before the delayed step is scheduled.
        ApiConfig.ApiConfigHolder.INSTANCE.load();
        // Continue after a short splash delay
        ActivityHelper.mainHandler.postDelayed(new StoragePermissionRunnable(this), 1600L);
    }

    @Override
    public void initView() {
    }
}
