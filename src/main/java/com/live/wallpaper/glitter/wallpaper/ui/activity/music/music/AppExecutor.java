package com.live.wallpaper.glitter.wallpaper.ui.activity.music.music;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The music screens' threads: a background pool for loading and downloading, and the main
 * thread for handing results to the views.
 */
public final class AppExecutor {
    private static final ExecutorService BACKGROUND = Executors.newFixedThreadPool(4);

    private AppExecutor() {
    }

    public static Executor getExecutor() {
        return BACKGROUND;
    }

    public static final class MainThreadExecutor implements Executor {
        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public static MainThreadExecutor instance() {
            return INSTANCE;
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}
