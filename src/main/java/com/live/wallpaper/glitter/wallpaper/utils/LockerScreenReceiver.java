/*
 * Passes system broadcasts on to registered listeners through one lazily created shared instance.
 * ScreenBroadcastReceiver turns screen-on and screen-off intents into calls on each
 * ScreenListener. HomeKeyEventBroadcastReceiver turns close-system-dialogs intents into home-key
 * or recent-apps calls on each HomeKeyListener. Both receivers are inner classes, so they read the
 * listener lists of the instance that created them.
 */
package com.live.wallpaper.glitter.wallpaper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class LockerScreenReceiver {

    public static String TAG = "LockerScreenReceiver";

    public List<ScreenListener> listeners = new ArrayList<>();
    public List<HomeKeyListener> homeKeyListeners = new ArrayList<>();

    public ScreenBroadcastReceiver screenReceiver;
    public HomeKeyEventBroadcastReceiver homeKeyReceiver;

    public static LockerScreenReceiver instance;
    /**
     * The unsynchronized null test skips the lock once the instance exists. The second test inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static LockerScreenReceiver getInstance() {
        if (instance == null) {
            synchronized (LockerScreenReceiver.class) {
                if (instance == null)
                    instance = new LockerScreenReceiver();
            }
        }
        return instance;
    }

    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored. Listeners are called in list order, and each gets the
            // receiving context.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                for(ScreenListener screenListener:listeners){
                    screenListener.onScreenOff(context);
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                for(ScreenListener screenListener:listeners){
                    screenListener.onScreenOn(context);
                }
            }
        }
    }

    public class HomeKeyEventBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String SYSTEM_REASON = "reason";
                String SYSTEM_HOME_KEY = "homekey";
                String SYSTEM_RECENT_APPS = "recentapps";
                // The reason extra tells which key closed the dialogs. A missing extra, or any
                // reason other than the home key or recent apps value, calls no listener.
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (reason != null) {
                    if (reason.equals(SYSTEM_HOME_KEY)) {
                        for (HomeKeyListener homeKeyListener : homeKeyListeners) {
                            homeKeyListener.onHomeKey();
                        }
                    } else if (reason.equals(SYSTEM_RECENT_APPS)) {
                        for (HomeKeyListener homeKeyListener : homeKeyListeners) {
                            homeKeyListener.onRecentApps();
                        }
                    }
                }
            }
        }
    }

    public interface ScreenListener {
        void onScreenOn(Context context);
        void onScreenOff(Context context);
    }

    public interface HomeKeyListener {
        void onHomeKey();
        void onRecentApps();
    }
}
