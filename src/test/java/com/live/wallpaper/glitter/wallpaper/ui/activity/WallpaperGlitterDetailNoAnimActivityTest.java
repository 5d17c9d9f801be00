/*
 * Drives the glitter editor through the detail screen. Each test opens the detail activity at a
 * material index, clicks its download button, and builds the editor from the intent the detail
 * screen started for a result. Slider and toggle changes are checked on the preview's
 * PreviewWallpaperInfo. Confirming or going back is then checked on the editor's result code, the
 * shared GroupResult instance and the saved live wallpaper config. The detail activity and editor
 * intent stay in fields so a test can later hand the editor's result back to the detail screen.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import app.config.AppFlags;
import app.download.DownloadManager;
import app.settings.AppSettings;
import app.stub.ContentServer;

import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.glitter.live.wallpaper.core.data.model.PreviewWallpaperInfo;
import com.live.wallpaper.glitter.wallpaper.views.GlitterAdjustView;
import com.live.wallpaper.rington.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The glitter editor opened from the detail screen: options, sliders, confirm and cancel. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperGlitterDetailNoAnimActivityTest {
    /**
     * The detail screen the editor was started from; later steps deliver the editor's result to it
     * and use it again.
     */
    private WallpaperDetailActivity detail;
    /**
     * Kept so receiveResult can match the request the detail screen made.
     */
    private Intent editorIntent;
    /**
     * Held so a test can recreate the editor as a configuration change would.
     */
    private ActivityController<WallpaperGlitterDetailNoAnimActivity> editorController;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        // Makes overlay drawing report as allowed when the activities check for it.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Opens the detail screen at the given index of material type 1, clicks download, and starts
     * the editor with exactly the intent the detail screen asked to start for a result.
     */
    private WallpaperGlitterDetailNoAnimActivity openEditor(int index) throws Exception {
        detail = WallpaperDetailActivityTest.open(1, index);
        detail.binding.detailBottom.downloadButton.performClick();
        editorIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        editorController = Robolectric.buildActivity(WallpaperGlitterDetailNoAnimActivity.class, editorIntent).setup();
        return editorController.get();
    }

    /**
     * Sets the bar, then calls the registered listener's onStopTrackingTouch as a finger lift
     * would, because setProgress alone only reports a progress change; the preview asserts after
     * each slide expect the value once the slide ends.
     */
    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void optionsAndSlidersChangePreviewAndConfirmKeepsThemForApply() throws Exception {
        WallpaperGlitterDetailNoAnimActivity editor = openEditor(3);
        GlitterAdjustView adjust = editor.binding.glitterAdjust;
        // The same info object is read after each step, so the asserts see the changes the editor
        // makes to it in place.
        PreviewWallpaperInfo info = editor.binding.glSurface.getPreviewWallpaperInfo();
        // Records the starting toggle states, so the test works whichever way the material starts:
        // each click must flip its value.
        boolean texture = info.useTexture;
        boolean use3d = info.use3d;

        adjust.adjustBinding.size.performClick();
        // Each tool button puts its own panel as the first child of the tools container.
        assertSame(adjust.sizeBinding.getRoot(), adjust.adjustBinding.toolsContainer.getChildAt(0));
        slide(adjust.sizeBinding.seekbarProgress, 80);
        assertEquals(80, info.sizeProgress);
        adjust.adjustBinding.density.performClick();
        assertSame(adjust.densityBinding.getRoot(), adjust.adjustBinding.toolsContainer.getChildAt(0));
        slide(adjust.densityBinding.seekbarProgress, 30);
        assertEquals(30, info.countProgress);
        adjust.adjustBinding.toggle.performClick();
        assertSame(adjust.toggleBinding.getRoot(), adjust.adjustBinding.toolsContainer.getChildAt(0));
        adjust.toggleBinding.texture.performClick();
        adjust.toggleBinding.btnUse3d.performClick();
        assertEquals(!texture, info.useTexture);
        assertEquals(!use3d, info.use3d);

        // Confirming must finish with RESULT_OK and leave the chosen size and texture on the
        // GroupResult instance that the apply step reads.
        editor.binding.okButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        GroupResult kept = GroupResult.getInstance();
        assertEquals(80, kept.sizeProgress);
        assertEquals(!texture, kept.useTexture);

        // The editor downloaded the material; its result makes the detail screen open the chooser.
        waitFor(() -> DownloadManager.isDownloaded(detail.material) && !DownloadManager.isDownloading(detail.material));
        shadowOf(detail).receiveResult(editorIntent, Activity.RESULT_OK, null);
        // Advances the main looper by 300 ms so work posted with a delay after the result runs
        // before the chooser is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        WallpaperDetailActivityTest.choose(R.id.home_screen);
        GroupResult home = AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.getValue();
        // The saved home config names this material's file under the material folder and carries
        // the values set in the editor: size 80, density 30 and the flipped 3D toggle.
        assertEquals(AppFlags.materialDir + "k004", home.path);
        assertEquals(1, home.type);
        assertEquals(80, home.sizeProgress);
        assertEquals(30, home.countProgress);
        assertEquals(!use3d, home.use3d);

        // Another 4K material, already downloaded, goes straight to the chooser with its own file.
        detail.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperDetailActivityTest.markDownloaded(detail.material);
        detail.binding.detailBottom.downloadButton.performClick();
        WallpaperDetailActivityTest.choose(R.id.home_screen);
        home = AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.getValue();
        assertEquals(AppFlags.materialDir + "k003", home.path);
        assertEquals(1, home.type);
        // The size 80 from the earlier editing session is still applied to this other material.
        assertEquals(80, home.sizeProgress);
    }

    @Test
    public void backCancelsAndRestoresSettings() throws Exception {
        WallpaperGlitterDetailNoAnimActivity editor = openEditor(4);
        GlitterAdjustView adjust = editor.binding.glitterAdjust;
        PreviewWallpaperInfo info = editor.binding.glSurface.getPreviewWallpaperInfo();
        int speed = info.speedProgress;
        boolean invert = info.invert;

        adjust.adjustBinding.speed.performClick();
        // Picks a value that differs from the current one (10 becomes 20, anything else becomes
        // 10), so the restore check after back is meaningful.
        slide(adjust.speedBinding.seekbarProgress, speed == 10 ? 20 : 10);
        adjust.adjustBinding.toggle.performClick();
        adjust.toggleBinding.invert.performClick();
        assertEquals(!invert, info.invert);

        // Back must finish with RESULT_CANCELED and put the previewed speed and invert back to
        // what they were when the editor opened.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertEquals(speed, info.speedProgress);
        assertEquals(invert, info.invert);
    }

    @Test
    public void editorRecreatedWithoutFinishLeavesDownloadListeners() throws Exception {
        WallpaperGlitterDetailNoAnimActivity editor = openEditor(1);
        assertTrue(DownloadManager.Holder.INSTANCE.listeners.contains(editor));
        // Recreating destroys the first instance without finish being called; that instance must
        // still remove itself from the download listeners.
        editorController.recreate();
        assertFalse(DownloadManager.Holder.INSTANCE.listeners.contains(editor));
    }
}
