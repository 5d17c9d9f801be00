/*
 * Counts started activities through the lifecycle callbacks and notifies listeners only when that
 * count moves from 0 to 1 or from 1 to 0; the other callbacks do nothing. Listeners sit in a plain
 * list that callers fill themselves.
 */
package com.glitter.app.base.core.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether any activity of the app is started, and tells its listeners when the app comes to
 * the foreground (first activity started) or goes to the background (last one stopped).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public static Foreground instance;

    public List<Listener> listeners = new ArrayList<>();

    /**
     * Activities started and not yet stopped.
     */
    public int startedCount;

    public interface Listener {
        void onBecameForeground(Activity activity);

        void onBecameBackground();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The post-increment tests the old value, so only the first start fires; switching between
        // two activities starts the new one (1 to 2) before stopping the old one, and fires
        // nothing.
        if (startedCount++ == 0) {
            // Iterating a copy lets a listener add or remove listeners without a
            // ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives with no start
        // counted.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
