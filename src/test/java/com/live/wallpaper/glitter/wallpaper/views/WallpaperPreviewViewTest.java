/*
 * Builds a WallpaperPreviewView in a bare Robolectric activity and follows one preview through its
 * life. It gives the view a material whose file exists under AppFlags.materialDir, and refresh
 * hands that material's info to the texture view's renderer. A surface arriving lets frames draw
 * and hides the still and loading views, and hideLoading brings the still back and pauses the GL
 * thread. Detaching the view ends that thread, and reattaching it starts a new one. The GL side
 * works on its own thread, so the checks poll with WallpaperFragmentTest.waitFor instead of idling
 * the looper.
 */
package com.live.wallpaper.glitter.wallpaper.views;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppFlags;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The GL preview: its render thread, the handshakes that pause and resume it, the still image. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewViewTest {

    @Test
    public void startDrawsThroughRenderThreadHidesStillAndStopPausesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperPreviewView preview = new WallpaperPreviewView(activity);
        activity.setContentView(preview);
        WallPaperMaterial material = new WallPaperMaterial();
        material.setName("Sparkle");
        material.setUniqid("preview1");
        material.setType(1);
        // The material's file is created on disk so its path can be checked as the preview info's
        // cacheKey below.
        File file = new File(AppFlags.materialDir + "preview1");
        file.getParentFile().mkdirs();
        file.createNewFile();

        preview.setMaterial(material);
        preview.refresh(true);
        WallPaperTextureView texture = preview.textureView;
        assertEquals(View.VISIBLE, preview.binding.loadingView.getVisibility());
        assertEquals(file.getPath(), texture.getPreviewWallpaperInfo().cacheKey);
        assertSame(texture.getPreviewWallpaperInfo(), texture.renderer.info);

        // Half a second of main-looper time passes with no surface, and loading is still true, so
        // the clock alone does not end loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(preview.loading);
        // The window TextureView hands over once it is drawn on screen.
        texture.surfaceCreated(new Object(), 320, 640);
        waitFor(() -> preview.binding.bgImage.getVisibility() == View.GONE);
        assertEquals(View.GONE, preview.binding.loadingView.getVisibility());
        // At least one frame and a width of 320 show the renderer drew at the size surfaceCreated
        // passed.
        assertTrue(texture.renderer.frames > 0);
        assertEquals(320, texture.renderer.width);

        preview.hideLoading();
        assertEquals(View.VISIBLE, preview.binding.bgImage.getVisibility());
        GLTextureView.GlRenderer gl = texture.glRenderer;
        // The pause happens on the render thread, hence the poll; the paused renderer holds no
        // surface yet still counts as active.
        waitFor(() -> gl.paused);
        assertTrue(!gl.hasSurface && gl.renderActive);

        // The window goes: the render thread lets go of it. A detached view's thread ends, and a
        // view attached again (a recycled page) gets a new one.
        texture.surfaceDestroyed();
        waitFor(() -> gl.renderStopped);
        ViewGroup parent = (ViewGroup) preview.getParent();
        parent.removeView(preview);
        waitFor(() -> gl.exited);
        parent.addView(preview);
        // The new renderer must be a different object and a running thread.
        assertTrue(texture.glRenderer != gl && texture.glRenderer.isAlive());
    }
}
