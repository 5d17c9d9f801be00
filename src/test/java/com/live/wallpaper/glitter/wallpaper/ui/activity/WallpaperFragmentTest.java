/*
 * Robolectric tests of WallpaperFragment hosted in a bare AppCompatActivity, reading the stub
 * ContentServer catalogue started once per class. Child pages and grids fill asynchronously, so
 * the helpers poll with waitFor: page finds the category page of a type, grid waits for that
 * page's first list fragment to hold n laid-out items, tap clicks a laid-out item, and started
 * pops the next started intent and checks its class. setUp clears the custom wallpaper path, turns
 * catalogue failure off and grants READ_MEDIA_IMAGES, because tests change these process-wide
 * settings. waitFor is public static and also used by the detail screen test.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;
import app.download.ApiConfig;
import app.stub.ContentServer;
import app.stub.WallpaperCatalogue;
import app.wallpaper.viewmodel.observer.GroupMaterialObserver;
import app.wallpaper.viewmodel.observer.SelectedGroupObserver;

import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.Crop_Activity;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperGroupFragment;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The wallpaper tab on the stub server's catalogue: category tabs, grids, preview toggle, taps. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {
    /**
     * Set by start; a test that calls start twice replaces both the host and the fragment.
     */
    private AppCompatActivity activity;
    private WallpaperFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
    }

    @Before
    public void setUp() {
        // No custom wallpaper and a working catalogue, so each test starts from an empty Add tile
        // and loads that succeed.
        AppSettings.SettingsHolder.INSTANCE.setWallpaperPath(null);
        WallpaperCatalogue.failing = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private void start() {
        // visible() attaches the window so the RecyclerViews lay out; without layout
        // findViewHolderForAdapterPosition stays null.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        fragment = new WallpaperFragment();
        // commitNow runs the transaction at once, so the fragment's views exist when start
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    public static void waitFor(BooleanSupplier done) {
        // Polls for up to 10 s (10_000_000_000 ns), idling the main looper and sleeping 10 ms
        // between checks so background threads can finish; a timeout or interrupt fails the test.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ActivityMainBinding vb() {
        // The fragment holds its binding under a general type, so it is cast to the main layout's
        // binding.
        return (ActivityMainBinding) fragment.vb;
    }

    private WallpaperGroupFragment page(int type) {
        // A one-slot array lets the lambda store its find; if several pages match, the last one
        // wins.
        WallpaperGroupFragment[] page = new WallpaperGroupFragment[1];
        waitFor(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof WallpaperGroupFragment && ((WallpaperGroupFragment) f).materialType == type) {
                    page[0] = (WallpaperGroupFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The grid of a category page, once it holds n items laid out. */
    private WallpaperListFragment grid(int type, int n) {
        WallpaperGroupFragment page = page(type);
        // The page adds its list fragment later than itself, so wait for it first.
        waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        WallpaperListFragment list = (WallpaperListFragment) page.getChildFragmentManager().getFragments().get(0);
        // Requiring a holder at position 0 waits for layout as well as data, so taps and view
        // checks have views to use.
        waitFor(() -> list.adapter.getItemCount() == n && list.vb.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private void tap(WallpaperListFragment list, int position) {
        RecyclerView rv = list.vb.recyclerView;
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent started(Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void fiveCategoryTabsWithGridsPreviewToggleAndMenu() {
        start();
        // Tabs carry these tags in order; the fifth page is the gift home fragment.
        String[] tags = {"4k", "4d", "live", "color", "gift"};
        assertEquals(5, vb().content.mainTab.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(tags[i], vb().content.mainTab.getTabAt(i).getCustomView().getTag());
        }
        assertTrue(fragment.pagerAdapter.getItem(4) instanceof GiftHomeFragment);

        // 4K: the Add tile, then every material of every group; 4D: its first group; colours.
        WallpaperListFragment k4 = grid(1, 6);
        assertEquals(3, ((GridLayoutManager) k4.vb.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("Add_Wallpaper", k4.adapter.listDiffer.getCurrentList().get(0).getName());
        assertEquals("Pink sparkle", k4.adapter.listDiffer.getCurrentList().get(1).getName());
        // The 4D grid shows only its first group's 2 materials; the colour grid holds 4.
        assertEquals(2, grid(2, 2).adapter.getItemCount());
        assertEquals("Raspberry", grid(5, 4).adapter.listDiffer.getCurrentList().get(0).getName());
        // A drawable on the first material's image shows its thumbnail was loaded.
        assertTrue(((ImageView) k4.vb.recyclerView.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(com.live.wallpaper.rington.maker.R.id.item_img)).getDrawable() != null);

        // The phone-preview button flips, is kept, and shows the time over the grid items.
        boolean before = vb().content.phonePreview.isSelected();
        vb().content.phonePreview.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!before, vb().content.phonePreview.isSelected());
        assertEquals(!before, AppSettings.SettingsHolder.INSTANCE.preferences.getBoolean("phone_preview", before));
        assertEquals(!before, k4.adapter.showDates);
        vb().content.phonePreview.performClick();
        assertEquals(before, AppSettings.SettingsHolder.INSTANCE.preferences.getBoolean("phone_preview", !before));

        // The drawer menu opens the settings screen.
        vb().content.drawerMenu.performClick();
        started(SetingActivity.class);
    }

    @Test
    public void recreatedGridViewKeepsOneAddTile() {
        start();
        WallpaperListFragment k4 = grid(1, 6);
        FragmentManager manager = k4.getParentFragmentManager();
        // Detach and attach destroy and rebuild the list's view; the grid must come back with 6
        // items and a single Add tile.
        manager.beginTransaction().detach(k4).commitNow();
        manager.beginTransaction().attach(k4).commitNow();
        waitFor(() -> k4.adapter.getItemCount() > 0);
        assertEquals(6, k4.adapter.getItemCount());
        assertEquals("Pink sparkle", k4.adapter.listDiffer.getCurrentList().get(1).getName());
    }

    @Test
    public void groupWithoutMaterialListGivesEmptyList() {
        // Two groups with no material list; reading group index 1 must give an empty list for both
        // observers.
        List<RemoteWallpaperGroup> groups = Arrays.asList(new RemoteWallpaperGroup(), new RemoteWallpaperGroup());
        for (int type : new int[]{1, 2}) {
            Map<String, Object> args = new HashMap<>();
            args.put("material_type", type);
            args.put("material_group_index", 1);
            WallPaperListViewModel viewModel = new WallPaperListViewModel(RuntimeEnvironment.getApplication(), new SavedStateHandle(args));
            (type == 1 ? new GroupMaterialObserver(viewModel) : new SelectedGroupObserver(viewModel)).onChanged(groups);
            assertTrue(viewModel.materials.getValue().isEmpty());
        }
    }

    @Test
    public void gridTapOpensDetailOnThatMaterial() {
        start();
        // No custom wallpaper: the detail list has no Add entry, so 4K positions shift by one.
        tap(grid(1, 6), 2);
        Intent intent = started(WallpaperDetailActivity.class);
        assertEquals(1, intent.getIntExtra("material_type", 0));
        assertEquals(0, intent.getIntExtra("material_group_index", -1));
        assertEquals(1, intent.getIntExtra("material_index", -1));
        assertFalse(intent.getBooleanExtra("is_favorite", true));
        // The live grid has no Add tile, so position 1 stays index 1.
        tap(grid(3, 2), 1);
        intent = started(WallpaperDetailActivity.class);
        assertEquals(3, intent.getIntExtra("material_type", 0));
        assertEquals(1, intent.getIntExtra("material_index", -1));
    }

    @Test
    public void addTileLeadsToGalleryThenToDetailAndDeleteClearsIt() throws Exception {
        start();
        // With no custom wallpaper the Add tile opens the gallery for one picture, passing a
        // follow-up intent to the crop screen.
        tap(grid(1, 6), 0);
        Intent gallery = started(GalleryActivity.class);
        assertEquals(1, gallery.getIntExtra("max_select_pic_number_key", 0));
        assertTrue(gallery.getBooleanExtra("show_people_tip_key", false));
        Intent crop = gallery.getParcelableExtra("next_activity_intent");
        assertEquals(Crop_Activity.class.getName(), crop.getComponent().getClassName());
        assertEquals("uri", crop.getStringExtra("type"));
        assertEquals(1, crop.getIntExtra("materialType", 0));

        // A 36 by 64 PNG set as the custom wallpaper, then a fresh fragment, makes the Add tile
        // open the detail screen with index -100.
        File png = new File(activity.getFilesDir(), "wallpqper_crop.png");
        Files.write(png.toPath(), ContentServer.png(36, 64, 0x00FF00));
        AppSettings.SettingsHolder.INSTANCE.setWallpaperPath(png.getPath());
        start();
        WallpaperListFragment k4 = grid(1, 6);
        tap(k4, 0);
        Intent detail = started(WallpaperDetailActivity.class);
        assertEquals(-100, detail.getIntExtra("material_index", 0));
        // A custom wallpaper shows the delete flag on the Add tile; clicking it clears the stored
        // path and shows a toast.
        View delete = k4.vb.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.live.wallpaper.rington.maker.R.id.item_left_flag);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppSettings.SettingsHolder.INSTANCE.getWallpaperPath());
        // utilcode's ToastUtils shows its text in its own toast view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Deleted successfully", toast.getText().toString());
    }

    @Test
    public void addTileWhosePictureCannotBeDecodedStillShowsAndDeletes() throws Exception {
        // As on a phone, a file that is no picture decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wallpqper_crop.png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        AppSettings.SettingsHolder.INSTANCE.setWallpaperPath(png.getPath());
        start();
        View delete = grid(1, 6).vb.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.live.wallpaper.rington.maker.R.id.item_left_flag);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Even with an undecodable picture the tile must show and delete.
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppSettings.SettingsHolder.INSTANCE.getWallpaperPath());
    }

    @Test
    public void failedLoadShowsNetworkTextAndPullReloadsThatPagesList() {
        // Failure is on and the 4D groups are reloaded before start, so the 4D page opens on the
        // failed load.
        WallpaperCatalogue.failing = true;
        ApiConfig.ApiConfigHolder.INSTANCE.group4DRequest.loadGroups(false);
        start();
        WallpaperGroupFragment d4 = page(2);
        waitFor(() -> d4.vb.emptyLayer.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(com.live.wallpaper.rington.maker.R.string.empty_state_network_failed), d4.vb.emptyText1.getText().toString());
        assertEquals(activity.getString(com.live.wallpaper.rington.maker.R.string.swipe_to_refresh), d4.vb.emptyText2.getText().toString());
        // The failed page gets no pager adapter, while the 4K grid still loads its 6 items.
        assertNull(d4.vb.viewpager.getAdapter());
        assertEquals(6, grid(1, 6).adapter.getItemCount());

        WallpaperCatalogue.failing = false;
        // autoRefresh reports whether it started a refresh; the pull reloads this page's list,
        // which fills with 2 items and hides the empty layer.
        assertTrue(d4.vb.smartRefresh.autoRefresh());
        assertEquals(2, grid(2, 2).adapter.getItemCount());
        assertEquals(View.GONE, d4.vb.emptyLayer.getVisibility());
        // Once the reload has succeeded, a second pull starts no refresh.
        assertFalse(d4.vb.smartRefresh.autoRefresh());
    }
}
