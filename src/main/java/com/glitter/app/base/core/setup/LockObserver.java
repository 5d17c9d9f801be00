package com.glitter.app.base.core.setup;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;

/**
 * Mirrors the lock-screen switch into the Application's lockEnabled flag, which the screen-off
 * listener reads.
 */
public final class LockObserver implements Observer<Boolean> {
    public final WallGlitterApplication app;

    public LockObserver(WallGlitterApplication app) {
        this.app = app;
    }

    @Override
    public void onChanged(Boolean enabled) {
        app.lockEnabled = Boolean.TRUE.equals(enabled);
    }
}
