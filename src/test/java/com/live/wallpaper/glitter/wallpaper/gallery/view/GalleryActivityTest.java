/*
 * Robolectric tests of GalleryActivity, which lists MediaStore pictures in folder tabs, keeps a
 * numbered strip of picks and passes them on. TestImages.insert fills MediaStore before the
 * activity is built. open grants READ_MEDIA_IMAGES, then builds the activity from the tile's
 * intent. page selects a tab and pumps the main looper until that tab's selector holds the
 * expected rows. tap and uriAt reach grid items through the adapter. The tests cover: a single
 * pick replaced by the next tap, the max-pick limit and deleting from the strip, cropping in place
 * when no next intent is given, and closing when the permission is denied.
 */
package com.live.wallpaper.glitter.wallpaper.gallery.view;

import static com.live.wallpaper.glitter.wallpaper.gallery.view.TestImages.insert;
import static com.live.wallpaper.glitter.wallpaper.ui.activity.AudioFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.settings.AppSettings;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.Crop_Activity;
import com.live.wallpaper.rington.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Native graphics mode decodes and draws bitmaps with real pixels, which the crop test needs when
 * it measures trimmed bitmap sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent the 4K list's "Add_Wallpaper" tile builds. */
    private Intent tileIntent(int max) {
        // The next activity's intent already holds type and materialType; the flow test checks
        // that these survive and that the picked uri is added.
        Intent crop = new Intent(app, Crop_Activity.class);
        crop.putExtra("type", "uri");
        crop.putExtra("materialType", 1);
        Intent intent = new Intent(app, GalleryActivity.class);
        // A max of 1 makes a tap replace the current pick; a max of 2 lets two picks coexist and
        // refuses a third.
        intent.putExtra("max_select_pic_number_key", max);
        // A true value here is why the tips dialog is asserted visible.
        intent.putExtra("show_people_tip_key", true);
        intent.putExtra("next_activity_intent", crop);
        return intent;
    }

    private GalleryActivity open(int max) {
        // The grant must come before the activity is built; otherwise it asks for the permission
        // and leaves dataLoader null, as the denial test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return Robolectric.buildActivity(GalleryActivity.class, tileIntent(max)).setup().get();
    }

    /** The grid of a folder tab once its loader has delivered {@code rows} pictures. */
    private GridView page(GalleryActivity activity, int index, int rows) throws Exception {
        // The tab is selected first; then waitFor polls that page's selector while idling the main
        // looper, so loader results posted back to it are delivered. waitFor fails after 60
        // seconds.
        activity.viewPager.setCurrentItem(index);
        GalleryPager page = activity.pages.get(index);
        // Comparing counts as well as checking null means a selector that has delivered no rows
        // yet keeps the wait going.
        waitFor(() -> page.selector != null && page.selector.getCount() == rows);
        return page.gridView;
    }

    private void tap(GridView grid, int position) {
        // A fresh tile from getView with a null convertView, passed with the adapter's item id,
        // reaches the grid's item listener the way a user tap would.
        View tile = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(tile, position, grid.getAdapter().getItemId(position));
    }

    private Uri uriAt(GridView grid, int position) {
        // The item id is the MediaStore row id, so appending it to the images content uri rebuilds
        // the uri insert returned.
        return Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(grid.getAdapter().getItemId(position)));
    }

    @Test
    public void listsFoldersPicksOneImageAndHandsItToCrop() throws Exception {
        // The folders are inserted interleaved, so the asserted tab order "All Camera Trips" does
        // not follow insertion order.
        insert("Pictures/Trips/", "b.png", 40, 60);
        Uri camera = insert("DCIM/Camera/", "a.png", 40, 60);
        insert("Pictures/Trips/", "c.png", 40, 60);
        GalleryActivity activity = open(1);

        TabLayout tabs = activity.findViewById(R.id.indicator);
        assertEquals(3, tabs.getTabCount());
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getText().toString();
        }
        assertEquals("All Camera Trips", String.join(" ", names));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tips_dialog).getVisibility());

        // The All tab holds 3 pictures, Camera 1 and Trips 2; each tab is loaded before its grid
        // is tapped.
        page(activity, 0, 3);
        GridView camPage = page(activity, 1, 1);
        GridView trips = page(activity, 2, 2);
        tap(camPage, 0);
        assertEquals(camera, activity.dataLoader.selectedUris.get(0));
        // a single pick is replaced by the next tap
        tap(trips, 1);
        Uri picked = uriAt(trips, 1);
        assertEquals(1, activity.dataLoader.selectedUris.size());
        assertEquals(picked, activity.dataLoader.selectedUris.get(0));
        // getSelectedNumber gives the 1-based position of a uri among the picks.
        assertEquals(1, activity.getSelectedNumber(picked));
        assertEquals(View.VISIBLE, activity.selectedPanel.getVisibility());
        // The counter shows picks over the maximum: one of one here.
        assertEquals("1/1", activity.selectedNum.getText().toString());
        assertEquals(1, activity.selectedRecyclerView.getAdapter().getItemCount());

        activity.findViewById(R.id.gallery_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Crop_Activity.class.getName(), next.getComponent().getClassName());
        // The picked uri is added as the "uri" extra to the crop intent from the tile.
        assertEquals(picked, next.getParcelableExtra("uri"));
        assertEquals("uri", next.getStringExtra("type"));
        assertEquals(1, next.getIntExtra("materialType", 0));
        // The gallery finishes once it has handed the pick on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsAtMostMaxPicksAndDeselectsFromTheStrip() throws Exception {
        insert("Pictures/Trips/", "a.png", 20, 20);
        insert("Pictures/Trips/", "b.png", 20, 20);
        insert("Pictures/Trips/", "c.png", 20, 20);
        GalleryActivity activity = open(2);
        GridView all = page(activity, 0, 3);
        // Pressing next with nothing picked only shows the select-first toast.
        activity.findViewById(R.id.gallery_next).performClick();
        assertEquals(app.getString(R.string.gallery_select_first), ShadowToast.getTextOfLatestToast());

        tap(all, 0);
        tap(all, 1);
        // The third tap goes over the max of 2, so it is refused with the max-select toast and the
        // picks stay at two.
        tap(all, 2);
        assertEquals(2, activity.dataLoader.selectedUris.size());
        assertEquals(app.getString(R.string.gallery_max_select, 2), ShadowToast.getTextOfLatestToast());
        Uri second = uriAt(all, 1);
        assertEquals(2, activity.getSelectedNumber(second));

        // the strip's delete button drops the first pick and renumbers the rest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second of looper time passes first so the strip has bound its rows;
        // findViewHolderForAdapterPosition returns null for a row not yet bound.
        activity.selectedRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        assertEquals(1, activity.getSelectedNumber(second));
        // After the first pick is deleted, the former second pick is numbered 1 and the counter
        // reads 1 of 2.
        assertEquals("1/2", activity.selectedNum.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.selectedRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        // Deleting the last pick hides the panel, and nothing has been started.
        assertEquals(View.GONE, activity.selectedPanel.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutNextIntentCropsInPlaceAndSaves() throws Exception {
        // 41 by 61 pixels, both odd, to exercise the trim to 40 by 60.
        insert("DCIM/Camera/", "odd.png", 41, 61);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Without a next_activity_intent extra, next opens the activity's own crop view instead of
        // starting another screen.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(app, GalleryActivity.class)).setup().get();
        tap(page(activity, 0, 1), 0);
        activity.findViewById(R.id.gallery_next).performClick();
        // The crop view is created asynchronously, so the test polls for it.
        waitFor(() -> activity.cropView != null);
        assertEquals(View.VISIBLE, activity.cropContainer.getVisibility());
        // odd sizes are trimmed to even ones before cropping
        assertEquals(40, activity.cropView.cropImage.getBitmap().getWidth());
        assertEquals(60, activity.cropView.cropImage.getBitmap().getHeight());

        // Back hides the crop container and shows the gallery again, but cropView is kept, so
        // accept still works afterwards.
        activity.cropView.findViewById(R.id.overlayBack).performClick();
        assertEquals(View.GONE, activity.cropContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.galleryLayout.getVisibility());
        activity.cropView.findViewById(R.id.overlayAccept).performClick();
        // Accept writes the cropped picture to the settings' wallpaper path and then opens the
        // detail screen.
        String path = AppSettings.SettingsHolder.INSTANCE.getWallpaperPath();
        assertTrue(new File(path).length() > 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default passed here is 0, so reading -100 shows the value was put on the intent.
        assertEquals(-100, detail.getIntExtra("material_index", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForStorageAndClosesWhenDenied() {
        // No permission is granted here, so the activity requests READ_MEDIA_IMAGES while it is
        // being set up.
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, tileIntent(1)).setup();
        GalleryActivity activity = controller.get();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No loader is created before the permission is granted.
        assertNull(activity.dataLoader);
        assertFalse(activity.isFinishing());
        // A denied result for REQUEST_STORAGE closes the gallery.
        activity.onRequestPermissionsResult(GalleryActivity.REQUEST_STORAGE,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }
}
