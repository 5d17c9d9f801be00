/*
 * Robolectric tests of the application's screen-off path: a screen-off broadcast starts
 * LiveLockActivity only when live lock is on, the keyguard shadow reports restricted input mode, a
 * lock wallpaper config is set and no LiveLockActivity is active. setUp writes all four conditions
 * into the shared AppSettings singleton and the static active flag. tearDown clears the settings
 * because the singleton outlives each test. screenOff sends the broadcast, drains the main looper
 * and returns the next started activity, or null.
 */
package com.live.wallpaper.glitter.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.settings.AppSettings;

import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.live.wallpaper.glitter.wallpaper.ui.activity.LiveLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application's start-up and its screen-off path to the live lock screen. */
@RunWith(RobolectricTestRunner.class)
public class WallGlitterApplicationTest {
    private WallGlitterApplication app;
    private AppSettings settings;

    @Before
    public void setUp() {
        app = (WallGlitterApplication) RuntimeEnvironment.getApplication();
        settings = AppSettings.SettingsHolder.INSTANCE;
        // The flag is static and outlives each test, so it is cleared here; a true left over from
        // an earlier test would block every start.
        LiveLockActivity.active = false;
        GroupResult lock = GroupResult.forLock();
        lock.type = 1;
        lock.path = app.getFilesDir() + "/lock.png";
        settings.lockWallpaperConfig.setValue(lock);
        settings.liveLock.setValue(true);
        // With restricted input mode false the broadcast starts nothing, as the second test shows,
        // so this is the locked condition the path needs.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
    }

    @After
    public void tearDown() {
        settings.liveLock.setValue(false);
        settings.lockWallpaperConfig.setValue(null);
    }

    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling delivers the broadcast to the receiver, so its start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffWithLockOnOpensLiveLockScreen() {
        Intent started = screenOff();
        assertEquals(LiveLockActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Masking checks only that all three bits are set, so any other flags on the intent do not
        // fail the test.
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void screenOffDoesNothingWhenLockOffUnlockedOrNoWallpaper() {
        settings.liveLock.setValue(false);
        assertNull(screenOff());

        settings.liveLock.setValue(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        assertNull(screenOff());

        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        settings.lockWallpaperConfig.setValue(null);
        assertNull(screenOff());

        // Each case restores the condition broken before it; re-running setUp restores everything,
        // so the active flag is the only blocker left in the last case.
        setUp();
        LiveLockActivity.active = true;
        assertNull(screenOff());
    }
}
