/*
 * Checks the live lock screen shown over the keyguard. Setup stores a lock config with a file path
 * on the settings singleton, makes the keyguard report restricted input mode and builds the
 * activity. Tests swipe across the slider view with a down, move and up event: past maxDistance
 * the screen finishes and clears the static active flag, half that distance fades the content and
 * springs back within 200 ms, and with the keyguard down a new activity finishes at once. Teardown
 * finishes the activity and clears the shared config.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.settings.AppSettings;

import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityLiveLockBinding;
import com.live.wallpaper.glitter.wallpaper.views.LockerSliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live lock screen: its clock, and the swipe that closes it. */
@RunWith(RobolectricTestRunner.class)
public class LiveLockActivityTest {
    private LiveLockActivity activity;
    private LockerSliderView slider;
    private GroupResult lock;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        lock = GroupResult.forLock();
        lock.type = 3;
        // The preview's texture view is expected to hold this same path, as the first test checks.
        lock.path = app.getFilesDir() + "/lock.png";
        AppSettings.SettingsHolder.INSTANCE.lockWallpaperConfig.setValue(lock);
        // The shadowed KeyguardManager reports the keyguard as up through restricted input mode;
        // the last test shows the screen closes when this is false.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        activity = Robolectric.buildActivity(LiveLockActivity.class).setup().get();
        slider = ((ActivityLiveLockBinding) activity.binding).sliderView;
        // Idles the main looper so work the activity posted during setup has run before any test
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        activity.finish();
        // The config lives on the settings singleton, so it is cleared for later tests.
        AppSettings.SettingsHolder.INSTANCE.lockWallpaperConfig.setValue(null);
    }

    /**
     * A horizontal drag from x=10 to 10+dx at a fixed y over 100 ms; e.g. maxDistance+5 ends 5 px
     * past the slider's limit.
     */
    private void swipe(float dx) {
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
    }

    @Test
    public void showsClockOverKeyguardAndLongSwipeCloses() {
        assertTrue(LiveLockActivity.active);
        assertEquals(lock.path, ((ActivityLiveLockBinding) activity.binding).previewView.textureView.localWallpaper.path);
        assertFalse(slider.binding.time.getText().toString().isEmpty());
        assertFalse(slider.binding.date.getText().toString().isEmpty());
        swipe(slider.maxDistance + 5);
        assertTrue(activity.isFinishing());
        assertFalse(LiveLockActivity.active);
    }

    @Test
    public void shortSwipeSpringsBack() {
        swipe(slider.maxDistance / 2);
        assertFalse(activity.isFinishing());
        // Mid-drag the content is partly faded; after a 200 ms idle it is back at alpha 1 and the
        // mask at 0.
        assertTrue(slider.binding.content.getAlpha() < 1f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1f, slider.binding.content.getAlpha(), 0.01f);
        assertEquals(0f, slider.binding.mask.getAlpha(), 0.01f);
    }

    @Test
    public void closesAtOnceWhenKeyguardIsNotUp() {
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        // A second activity, built after the keyguard is reported down, finishes during its own
        // setup.
        assertTrue(Robolectric.buildActivity(LiveLockActivity.class).setup().get().isFinishing());
    }
}
