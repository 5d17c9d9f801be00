/*
 * Lock-screen activity that appears over the keyguard and shows the stored lock wallpaper in a
 * preview view. It feeds motion-sensor events to that view when the wallpaper type is 1 or 2. It
 * finishes itself whenever it is started or resumed while the keyguard is not restricting input.
 * The static active flag lets other code tell whether an instance is live.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.settings.AppSettings;
import com.glitter.live.wallpaper.core.data.model.GroupResult;
import app.util.ActivityActions;
import com.live.wallpaper.glitter.core.widget.glitter.sensor.SensorMonitor;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityLiveLockBinding;
import com.live.wallpaper.glitter.wallpaper.views.LockerSliderView;

public class LiveLockActivity extends BaseActivity<ActivityLiveLockBinding> implements SensorMonitor.SensorListener {

    /**
     * True from initView until finish().
     */
    public static boolean active;
    /**
     * Created only for wallpaper types 1 and 2, otherwise null. It is started in onStart, stopped
     * in onStop, and stopped and dropped in onDestroy.
     */
    public SensorMonitor sensorMonitor;

    /**
     * Read from settings in initView and may be null, in which case the system wallpaper is shown
     * instead.
     */
    public GroupResult wallpaperConfig;

    /**
     * The slider's listener: a long enough swipe finishes this activity.
     */
    public static final class LockScreenListener implements LockerSliderView.LockerSliderListener {
        public final Activity activity;

        public LockScreenListener(Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent ev) {
        // Forwards each reading to the preview; this runs only while the monitor is started.
        binding.previewView.setSensorEvent(ev);
    }

    @NonNull
    @Override
    public ActivityLiveLockBinding createViewBinding() {
        return ActivityLiveLockBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after super.finish, so active stays true for the whole time finishing is under
        // way.
        active = false;

    }

    @Override
    public void initView() {
        active = true;
        // Below API 27 the window flag is used; from API 27 the Activity method replaces it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            // Android 8.1 and above
            setShowWhenLocked(true);
        }
        wallpaperConfig = AppSettings.SettingsHolder.INSTANCE.getLockWallpaper();
        ActivityActions.applyWindowMode(this, 0);

        binding.sliderView.setListener(new LockScreenListener(this));

        // A config without a path counts as having no wallpaper.
        if (wallpaperConfig != null && !TextUtils.isEmpty(wallpaperConfig.path)) {
            if (wallpaperConfig.type == 1 ||
                    wallpaperConfig.type == 2) {
                sensorMonitor = new SensorMonitor(getApplicationContext(), this, 60);
            }
            binding.previewView.setLocalWallpaperPath(wallpaperConfig);
        } else {
            // Without a wallpaper, the window lets the system wallpaper show through and the
            // slider is put back to its start.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            binding.sliderView.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the preview's resources, then stops the monitor and drops it so no further
        // events arrive.
        binding.previewView.release();
        if (sensorMonitor != null) {
            sensorMonitor.stop();
            sensorMonitor = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyguardManager keyguardManager = WallGlitterApplication.instance.keyguardManager;
        if (keyguardManager != null) {
            // If the device is already unlocked, the screen closes as soon as it becomes visible.
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                finish();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        KeyguardManager keyguardManager = WallGlitterApplication.instance.keyguardManager;
        // Checks the keyguard again on start. If the manager is null or the device is still
        // locked, it refreshes the preview and starts the sensors, which onStop stops again.
        if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
            finish();
        } else {
            binding.previewView.refresh(false);
            if (sensorMonitor != null) {
                sensorMonitor.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the preview's loading state whenever the screen leaves view.
        binding.previewView.hideLoading();
        if (sensorMonitor != null) {
            sensorMonitor.stop();
        }
    }
}
