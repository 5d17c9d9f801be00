/*
 * Initialises process-wide state once the application starts: the utility library, MMKV storage,
 * default SmartRefreshLayout header and footer, and an observer on the lockSwitch setting. It then
 * registers screen on/off and close-system-dialogs receivers, held on the LockerScreenReceiver
 * singleton, and replaces any that are already there. A screen listener added to that singleton
 * launches LiveLockActivity when the screen turns off while the keyguard is up, lockEnabled is
 * true and a lock wallpaper path is set. A Foreground lifecycle tracker sets activityShown.
 * onTerminate unregisters the receivers, empties the singleton's lists and removes the lockSwitch
 * observer.
 */
package com.live.wallpaper.glitter.wallpaper.app;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.settings.AppSettings;
import com.glitter.app.base.core.setup.FooterCreator;
import com.glitter.app.base.core.setup.HeaderCreator;
import com.glitter.app.base.core.setup.LockObserver;
import com.glitter.app.base.core.helper.Foreground;

import com.live.wallpaper.glitter.wallpaper.ui.activity.LiveLockActivity;
import com.live.wallpaper.glitter.wallpaper.utils.LockerScreenReceiver;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

public class WallGlitterApplication extends Application {


    /**
     * Both are assigned at the start of onCreate, so they are null until it runs.
     */
    public static WallGlitterApplication instance;
    public static Context appContext;



    /**
     * Set to true by the Foreground listener when an activity comes to the front; this class never
     * sets it back to false.
     */
    public static boolean activityShown = false;
    public static boolean screenLocked = false;


    public WallGlitterApplication() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate() {
        super.onCreate();


        instance = this;
        appContext = this;
        // utilcode's own start-up provider is not merged into this build's manifest
        Utils.init(this);

        // Relax the VM policy so file:// URIs can be handed to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderCreator.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator.INSTANCE);

        // Switch library logging off
        LogUtils.getConfig().setLogSwitch(false);

        // MMKV is initialised before the settings holder is first reached on the next line.
        MMKV.initialize(this);
        AppSettings settings = AppSettings.SettingsHolder.INSTANCE;

        // Kept in a field so that onTerminate can remove this same instance; observeForever binds
        // it to no lifecycle, so it stays attached until removed.
        lockObserver = new LockObserver(this);
        settings.lockSwitch.observeForever(lockObserver);

        LockerScreenReceiver receiver = LockerScreenReceiver.getInstance();
        LogUtils.d(LockerScreenReceiver.TAG, "-----LockerScreenReceiver registerReceiver-----");
        // A receiver already stored on the singleton is unregistered first, so running this again
        // leaves only one registration. unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered, and the catch absorbs that.
        LockerScreenReceiver.ScreenBroadcastReceiver screenReceiver = receiver.screenReceiver;
        if (screenReceiver != null) {
            try {
                unregisterReceiver(screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            // The receiver is an inner class, so it is created through the singleton and stored
            // back on it, where onTerminate looks for it.
            receiver.screenReceiver = receiver.new ScreenBroadcastReceiver();
            registerReceiver(receiver.screenReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LockerScreenReceiver.HomeKeyEventBroadcastReceiver homeKeyReceiver = receiver.homeKeyReceiver;
        if (homeKeyReceiver != null) {
            try {
                unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            IntentFilter filter = new IntentFilter();
            // This action is broadcast when system dialogs are dismissed, which includes a press
            // of the Home key.
            filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            receiver.homeKeyReceiver = receiver.new HomeKeyEventBroadcastReceiver();
            registerReceiver(receiver.homeKeyReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        LockerScreenReceiver.ScreenListener screenListener = new LockerScreenReceiver.ScreenListener() {
            @Override
            public void onScreenOn(Context context) {

            }

            @Override
            public void onScreenOff(Context context) {
                // Both conditions must hold. For example, if the screen goes off while the
                // keyguard is showing and lockEnabled is true but the wallpaper path is "", the
                // method returns without launching.
                if (lockEnabled&&keyguardManager.inKeyguardRestrictedInputMode()) {
                    // A lock wallpaper path is required. An empty or null path returns without
                    // launching.
                    settings.getLockWallpaper();
                    if (TextUtils.isEmpty(settings.getLockWallpaper().path)) {
                        return;
                    }
                    startLiveLockActivity();
                }


            }
        };
        // The listener is added only if the static instance is non-null at this point; otherwise
        // screen-off events never reach it.
        LockerScreenReceiver currentReceiver = LockerScreenReceiver.instance;
        if (currentReceiver != null) {
            currentReceiver.listeners.add(screenListener);
        }

        // The tracker is created and registered only once; an existing instance is reused and is
        // not registered again.
        if (Foreground.instance == null) {
            Foreground.instance = new Foreground();
            registerActivityLifecycleCallbacks(Foreground.instance);
        }
        Foreground foreground = Foreground.instance;
        if (foreground == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
        foreground.listeners.add(new Foreground.Listener() {
            @Override
            public void onBecameForeground(Activity activity) {
                activityShown = true;
            }

            @Override
            public void onBecameBackground() {
            }
        });



    }


    /**
     * Assigned in onCreate before the screen listener that reads it is built.
     */
    public KeyguardManager keyguardManager;

    public Observer<Boolean> lockObserver;
    /**
     * Gates the launch in onScreenOff and defaults to false.
     */
    public boolean lockEnabled;


    @Override
    public void onTerminate() {
        LockerScreenReceiver receiver = LockerScreenReceiver.getInstance();
        LogUtils.d(LockerScreenReceiver.TAG, "-----LockerScreenReceiver unregisterReceiver-----");
        LockerScreenReceiver.ScreenBroadcastReceiver screenReceiver = receiver.screenReceiver;
        if (screenReceiver != null) {
            try {
                unregisterReceiver(screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LockerScreenReceiver.HomeKeyEventBroadcastReceiver homeKeyReceiver = receiver.homeKeyReceiver;
        if (homeKeyReceiver != null) {
            try {
                unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After unregistering, the singleton's receiver fields and static instance are cleared,
        // and both listener lists are emptied and dropped, so the singleton no longer holds the
        // screen listener from onCreate.
        receiver.screenReceiver = null;
        receiver.homeKeyReceiver = null;
        LockerScreenReceiver.instance = null;
        receiver.listeners.clear();
        receiver.listeners = null;
        receiver.homeKeyListeners.clear();
        receiver.homeKeyListeners = null;
        AppSettings.SettingsHolder.INSTANCE.lockSwitch.removeObserver(lockObserver);
        super.onTerminate();
    }

    private void startLiveLockActivity() {
        try {
            // This check stops a second lock activity from stacking on top when the screen turns
            // off again while one is already active.
            if (!LiveLockActivity.active) {
                Intent intent = new Intent(getApplicationContext(), LiveLockActivity.class);
                // NEW_TASK is required to start an activity from the application context.
                // EXCLUDE_FROM_RECENTS keeps it out of the recents list, and MULTIPLE_TASK
                // combined with NEW_TASK lets it open in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent);
            }
        } catch (Exception ignored) {

        }
    }






}
