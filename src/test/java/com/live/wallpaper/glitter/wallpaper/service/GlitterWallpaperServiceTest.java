/*
 * Robolectric test of GlitterWallpaperService's engine. A home config is stored in the shared
 * AppSettings before the engine is created, and the renderer must hold that same object. A newly
 * set config must then reach the running renderer. Hiding and showing the engine must pause and
 * resume its GL renderer. After onDestroy, changes to the setting must no longer reach the
 * renderer.
 */
package com.live.wallpaper.glitter.wallpaper.service;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragmentTest.waitFor;
import static org.junit.Assert.assertSame;

import app.settings.AppSettings;

import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.live.wallpaper.glitter.wallpaper.views.GLTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home-screen live wallpaper: its engine shows the kept home config and follows new ones. */
@RunWith(RobolectricTestRunner.class)
public class GlitterWallpaperServiceTest {

    @Test
    public void engineHandsKeptAndNewlyAppliedConfigToRendererAndPausesWhenHidden() throws Exception {
        GroupResult kept = GroupResult.forHome();
        kept.type = 3;
        kept.path = "/material/l001";
        AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.setValue(kept);

        GlitterWallpaperService service = Robolectric.setupService(GlitterWallpaperService.class);
        GlitterWallpaperService.GlitterEngine engine = (GlitterWallpaperService.GlitterEngine) service.onCreateEngine();
        // The engine is created with no surface holder; the kept config is read from the settings
        // at this point.
        engine.onCreate(null);
        // assertSame checks identity, so the renderer holds the stored object itself and not an
        // equal copy.
        assertSame(kept, engine.view.renderer.info);

        GroupResult applied = GroupResult.forHome();
        applied.type = 1;
        applied.path = "/material/k001";
        AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.setValue(applied);
        assertSame(applied, engine.view.renderer.info);

        // The GL renderer is captured before the visibility and destroy calls so its paused and
        // exited flags can still be read afterwards.
        GLTextureView.GlRenderer gl = engine.view.glRenderer;
        engine.onVisibilityChanged(false);
        // The pause takes effect on the renderer's thread, so the flag is polled instead of read
        // at once.
        waitFor(() -> gl.paused);
        engine.onVisibilityChanged(true);
        waitFor(() -> !gl.paused);

        engine.onDestroy();
        waitFor(() -> gl.exited);
        // The renderer keeps the applied config after destroy, which shows the engine stopped
        // following the setting; this also leaves the setting holding kept.
        AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.setValue(kept);
        assertSame(applied, engine.view.renderer.info);
    }
}
