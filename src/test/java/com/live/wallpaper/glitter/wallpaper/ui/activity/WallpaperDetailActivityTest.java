/*
 * Robolectric tests of WallpaperDetailActivity and WallpaperDownloadActivity against the stub
 * ContentServer catalogue. open starts the detail screen with type, group and index extras, then
 * waits until its material field is filled, because loading finishes off the main thread. Helpers
 * fake a finished download by creating the file at the material's download key, click buttons in
 * the latest chooser dialog, and pop started intents. The tests cover paging and favourites stored
 * through the database, the download page round trip, applying to home and lock screens with
 * overlay permission, the colour editor, and the top bar. State is shared through the AppSettings
 * singleton, the database and static pendingMaterial fields.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.config.AppFlags;
import app.download.DownloadManager;
import app.settings.AppSettings;
import app.stub.ContentServer;

import com.glitter.live.wallpaper.core.data.model.GroupResult;
import com.live.wallpaper.glitter.wallpaper.data.database.WallpaperDatabase;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.views.colorview.CustomImageview;
import com.live.wallpaper.rington.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.time.Duration;

/** The detail screen on the stub server's catalogue: pager, favourite, download, apply, colour. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {

    /**
     * Each test starts the stub server and grants overlay drawing; the lock test revokes it part
     * way through.
     */
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * The group index is always 0 and favourites are off; type picks the catalogue category (1, 2,
     * 3 and 5 are used below) and index the material within it.
     */
    static WallpaperDetailActivity open(int type, int index) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("material_type", type).putExtra("material_group_index", 0)
                .putExtra("material_index", index).putExtra("is_favorite", false);
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        // material is set asynchronously once the catalogue loads; waitFor polls and idles the
        // looper until then.
        waitFor(() -> activity.material != null);
        return activity;
    }

    /**
     * Creates an empty file at DownloadManager.materialKey, so the detail screen's button opens
     * the apply chooser instead of the download page.
     */
    static void markDownloaded(WallPaperMaterial material) throws Exception {
        File file = new File(DownloadManager.materialKey(material));
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    /** Clicks a button of the chooser dialog that the detail screen shows. */
    static void choose(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails here, before looking up the button, if no chooser is showing.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Each call pops the next started intent, so repeated calls walk the queue and return null
        // once it is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagerShowsOpenedMaterialSwipesAndHeartKeepsFavourite() throws Exception {
        WallpaperDetailActivity activity = open(1, 1);
        ActivityWallpaperDetailBinding b = activity.binding;
        // The opened group holds 5 materials and index 1 is "k002", so the pager starts on page 1.
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals("k002", activity.material.getUniqid());
        assertEquals(View.VISIBLE, b.detailBottom.glitterButton.getVisibility());

        // Without smooth scrolling the page changes at once; idling lets the page callback move
        // activity.material to "k003".
        b.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        WallPaperMaterial shown = activity.material;
        assertEquals("k003", shown.getUniqid());
        assertFalse(b.detailBottom.favoriteButton.isSelected());

        b.detailBottom.favoriteButton.performClick();
        assertTrue(b.detailBottom.favoriteButton.isSelected());
        // The lookup runs on the database's writeExecutor and get() blocks for the result.
        assertNotNull(WallpaperDatabase.writeExecutor.submit(() -> WallpaperDatabase.instance.favoriteDao()
                .find("k003", shown.getMaterialType(), shown.getType())).get());

        // Reset before the second click, which comes right after the first; the activity compares
        // clicks against this time.
        activity.lastTouchTime = 0;
        b.detailBottom.favoriteButton.performClick();
        assertFalse(shown.isFavorite());
        assertNull(WallpaperDatabase.writeExecutor.submit(() -> WallpaperDatabase.instance.favoriteDao()
                .find("k003", shown.getMaterialType(), shown.getType())).get());
    }

    @Test
    public void downloadPageDownloadsThenChooserAppliesHome() throws Exception {
        WallpaperDetailActivity activity = open(3, 1);
        WallPaperMaterial material = activity.material;
        assertEquals("l002", material.getUniqid());
        assertEquals("Download", activity.binding.detailBottom.downloadButton.getText().toString());

        activity.binding.detailBottom.downloadButton.performClick();
        // The detail screen starts the download page for a result, so its intent is on the
        // for-result queue.
        Intent toDownload = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperDownloadActivity.class.getName(), toDownload.getComponent().getClassName());
        // Robolectric does not launch started activities, so the download page is built from the
        // captured intent.
        WallpaperDownloadActivity page = Robolectric.buildActivity(WallpaperDownloadActivity.class, toDownload).setup().get();
        // What the user sees: the page hears of the end after the download thread has finished.
        waitFor(() -> activity.getString(R.string.apply).equals(page.binding.detailBottom.downloadButton.getText().toString()));
        // 10000 is the highest Drawable level, so the progress drawable shows a full bar.
        assertEquals(10000, page.progressDrawable.getLevel());
        page.binding.detailBottom.downloadButton.performClick();
        assertTrue(page.isFinishing());
        // Clicking Apply on the finished page closes it with RESULT_OK for the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Back on the detail screen, the result re-clicks the button, which now opens the chooser.
        assertEquals(activity.getString(R.string.apply), activity.binding.detailBottom.downloadButton.getText().toString());
        // The result is handed over by hand; idling 300 ms runs the delayed work that re-clicks
        // the button and shows the chooser.
        shadowOf(activity).receiveResult(toDownload, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        choose(R.id.home_screen);
        // Applying to home stores the material's folder under materialDir, its type 3 and its big
        // image as preview.
        GroupResult home = AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.getValue();
        assertEquals(AppFlags.materialDir + "l002", home.path);
        assertEquals(3, home.type);
        assertEquals(material.getBigImg(), home.previewPath);
        // After applying, the screen returns to HomeActivity with the success action.
        Intent next = nextStarted(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("action_apply_success", next.getAction());
    }

    @Test
    public void downloadPageRefusesEmptyUrlAndClosesWithoutMaterial() {
        // An empty material URL: the page must start no download, stay open and keep its button at
        // "Download".
        WallPaperMaterial material = new WallPaperMaterial();
        material.setName("No file");
        material.setUniqid("none1");
        material.setType(3);
        material.setMaterialUrl("");
        // The page reads its material from this static field, so it is built without an intent.
        WallpaperDownloadActivity.pendingMaterial = material;
        WallpaperDownloadActivity page = Robolectric.buildActivity(WallpaperDownloadActivity.class).setup().get();
        assertFalse(DownloadManager.isDownloading(material));
        assertFalse(page.isFinishing());
        assertEquals("Download", page.binding.detailBottom.downloadButton.getText().toString());

        // A second page, with no new pendingMaterial set, finishes at once.
        WallpaperDownloadActivity empty = Robolectric.buildActivity(WallpaperDownloadActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void lockTurnsLockScreenOnAndHomeWaitsForOverlayPermission() throws Exception {
        WallpaperDetailActivity activity = open(2, 2);
        WallPaperMaterial material = activity.material;
        markDownloaded(material);
        AppSettings settings = AppSettings.SettingsHolder.INSTANCE;
        // Starts with live_lock off, so the test sees applying to the lock screen turn it on.
        settings.preferences.putBoolean("live_lock", false);

        activity.binding.detailBottom.downloadButton.performClick();
        choose(R.id.lock_screen);
        assertEquals(AppFlags.materialDir + material.getUniqid(), settings.lockWallpaperConfig.getValue().path);
        assertTrue(settings.preferences.getBoolean("live_lock", false));
        // The lock flag is written to the preferences and published through liveLock.
        assertEquals(Boolean.TRUE, settings.liveLock.getValue());
        assertEquals("action_apply_success", nextStarted(activity).getAction());

        // With overlays denied, home and lock still stores the config but first asks for the
        // overlay permission.
        ShadowSettings.setCanDrawOverlays(false);
        activity.binding.detailBottom.downloadButton.performClick();
        choose(R.id.home_lock_screen);
        assertEquals(AppFlags.materialDir + material.getUniqid(), settings.liveWallpaperConfig.getValue().path);
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // The permission intent is on both queues; after it nothing else was started, so success
        // waits for the result.
        assertEquals(ask, nextStarted(activity));
        assertNull(nextStarted(activity));
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        // The permission result then leads to the success screen.
        assertEquals("action_apply_success", nextStarted(activity).getAction());
    }

    @Test
    public void colourEditorPicksScalesRotatesAndSavesPicture() throws Exception {
        WallpaperDetailActivity activity = open(5, 1);
        ActivityWallpaperDetailBinding b = activity.binding;
        assertEquals("c002", activity.material.getUniqid());
        assertEquals(View.VISIBLE, b.colorTopBar.getRoot().getVisibility());
        // Type 5 opens the colour editor: its top bar shows and the pager is hidden.
        assertEquals(View.GONE, b.viewPager.getVisibility());

        View plate = b.colorBottomBar.colorPicker.binding.colorPlate;
        // A touch at 80% of the plate's width and 20% of its height picks a colour; preview
        // background and backgroundColor must both hold that same non-zero value.
        plate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, plate.getWidth() * 0.8f, plate.getHeight() * 0.2f, 0));
        int picked = ((ColorDrawable) b.colorPreview.getBackground()).getColor();
        assertEquals(picked, activity.backgroundColor);
        assertTrue(picked != 0);

        b.colorTopBar.sizeBar.setProgress(50);
        // The test expects progress 50 to land halfway between minZoom and maxZoom, e.g. 1 and 3
        // give 2.
        float scale = b.bgImage.minZoom + (b.bgImage.maxZoom - b.bgImage.minZoom) * 0.5f;
        assertEquals(scale, b.bgImage.currentScale, 0.001f);
        b.colorTopBar.rotateBar.setProgress(90);
        // Rotate progress maps straight to degrees: 90 gives 90.
        assertEquals(90f, b.bgImage.currentRotation, 0.001f);

        markDownloaded(activity.material);
        b.detailBottom.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(R.id.home_screen);
        // Colour materials are saved as a rendered PNG at homeWallpaperPath plus ".png", and the
        // home config stores type 1 with that path, not the material's folder.
        String saved = AppFlags.homeWallpaperPath + ".png";
        assertTrue(new File(saved).length() > 0);
        GroupResult home = AppSettings.SettingsHolder.INSTANCE.liveWallpaperConfig.getValue();
        assertEquals(saved, home.path);
        assertEquals(1, home.type);

        // A pinch, then a drag with the finger left: the picture moves by that finger's own motion.
        CustomImageview image = b.bgImage;
        // Down at (100,100), a pinch moves the finger to (150,150), then after the pinch ends a
        // move to (160,160) must shift the pivot by 10, the finger's own step since its last
        // position, not 60 from the down point.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.onScaleBegin(image.scaleDetector);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 150, 0));
        image.onScaleEnd(image.scaleDetector);
        // Lets delayed work after the pinch run before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        float pivot = image.pivotX;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_MOVE, 160, 160, 0));
        assertEquals(pivot + 10, image.pivotX, 0.001f);
    }

    @Test
    public void colourButtonTappedBeforeMaterialIsSetTakesShownPage() throws Exception {
        WallpaperDetailActivity activity = open(5, 1);
        // Clearing material mimics a tap before it is set; the colour button must take the shown
        // page's material, "c002".
        activity.material = null;
        activity.binding.detailBottom.colorButton.performClick();
        assertEquals("c002", activity.material.getUniqid());
    }

    @Test
    public void colourPictureSavedToFolderReturnsTheWrittenFile() {
        File folder = RuntimeEnvironment.getApplication().getFilesDir();
        // saveBitmap writes the bitmap into the given folder and returns the file's path; a 4 by 4
        // bitmap is enough to get a non-empty file.
        String path = WallpaperDetailActivity.saveBitmap(folder.getPath(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void topBarBackFinishesAndShareOpensEditor() throws Exception {
        WallpaperDetailActivity activity = open(1, 0);
        // The right icon opens the glitter editor for a result, passing the material through its
        // static pendingMaterial; the left icon finishes the screen.
        activity.binding.topBar.rightIcon.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperGlitterDetailNoAnimActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(activity.material, WallpaperGlitterDetailNoAnimActivity.pendingMaterial);
        activity.binding.topBar.leftIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
