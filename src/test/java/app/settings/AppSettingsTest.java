/*
 * Checks that AppSettings keeps its state by writing through one instance and reading through a
 * second. The first test sets two flags, both wallpaper configs and the wallpaper path, then
 * expects a new instance's getters and LiveData to start from those values. The second test checks
 * the defaults. It also checks that values cleared by refresh(null) or a null lock config stay
 * cleared. getLockWallpaper must still return an object whose path is null.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.glitter.live.wallpaper.core.data.model.GroupResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new AppSettings stands for the app after a restart: it must read back what the old one kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void valuesSurviveANewInstance() {
        AppSettings before = new AppSettings();
        // written as the settings toggles write them
        before.preferences.putBoolean("live_lock", true);
        before.preferences.putBoolean("phone_preview", true);
        // A lock config of type 2 with a material path; the new instance must return both fields.
        GroupResult lock = GroupResult.forLock();
        lock.type = 2;
        lock.path = "/files/material/m42";
        before.lockWallpaperConfig.setValue(lock);
        GroupResult home = GroupResult.forHome();
        home.path = "/files/material/m7";
        before.liveWallpaperConfig.setValue(home);
        before.setWallpaperPath("/files/image/wallpqper_crop.png");

        // Nothing is handed from one instance to the other, so the values can only come from
        // storage.
        AppSettings after = new AppSettings();
        assertTrue(after.isLockScreenEnabled());
        // the lock switch LiveData starts from the stored value, so lockEnabled is right at start
        assertEquals(Boolean.TRUE, after.lockSwitch.getValue());
        assertEquals(Boolean.TRUE, after.stateLive.getValue());
        assertEquals("/files/material/m42", after.getLockWallpaper().path);
        assertEquals(2, after.getLockWallpaper().type);
        assertEquals("/files/material/m7", after.refreshLive.getValue().path);
        assertEquals("/files/image/wallpqper_crop.png", after.getCurrent());
    }

    @Test
    public void clearedValuesStayClearedAndTheLockConfigIsNeverNull() {
        AppSettings settings = new AppSettings();
        // With nothing stored, getLockWallpaper still returns a config, but its path is null.
        assertNull(settings.getLockWallpaper().path);
        assertEquals(Boolean.FALSE, settings.liveLock.getValue());

        settings.setWallpaperPath("/files/image/wallpqper_crop.png");
        // refresh(null) must undo the path set just before, as the later null check on
        // getCustomWallpaper requires.
        settings.refresh(null);
        GroupResult lock = GroupResult.forLock();
        lock.path = "/files/material/m42";
        settings.lockWallpaperConfig.setValue(lock);
        // Setting null after m42 checks that the cleared state is what gets stored, not the
        // earlier value.
        settings.lockWallpaperConfig.setValue(null);

        AppSettings after = new AppSettings();
        assertNull(after.getCustomWallpaper());
        assertNull(after.getLockWallpaper().path);
    }
}
