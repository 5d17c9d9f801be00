/*
 * Checks the favourites screen against Room rows written through the repository's add and remove
 * tasks on the database write executor. The test seeds two rows, starts the activity, waits until
 * the list fragment's adapter has both rows bound, taps the second row and reads the intent it
 * starts. It then stops the activity, deletes one row, restarts the activity and checks that the
 * list reloaded with only the other row, before the back icon finishes the screen.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.wallpaper.favorite.AddFavoriteTask;
import app.wallpaper.favorite.FavoriteRepository;
import app.wallpaper.favorite.RemoveFavoriteTask;

import com.live.wallpaper.glitter.wallpaper.data.database.WallpaperDatabase;
import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityFavoriteBinding;
import com.live.wallpaper.rington.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The favourites screen: the Room rows, refreshed on each visit, and a tap into the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Before
    public void freshDatabase() {
        // Both static singletons are nulled before each test, so nothing the test reaches through
        // them is left over from an earlier test's database or repository.
        WallpaperDatabase.instance = null;
        FavoriteRepository.instance = null;
    }

    /**
     * Only id, name, type and the favourite mark are set; the removal later builds an equal
     * favourite from the same id, name and type.
     */
    private static FavoriteWallpaper favorite(String id, String name, int type) {
        RemoteWallpaperMaterial material = new RemoteWallpaperMaterial();
        material.setUniqid(id);
        material.setName(name);
        material.setType(type);
        material.setFavorite(true);
        return FavoriteWallpaper.createInstance(material);
    }

    @Test
    public void listsFavouritesNewestOnEachVisitAndTapOpensDetail() throws Exception {
        FavoriteRepository repository = FavoriteRepository.getInstance();
        // get() blocks until each task has run on the write executor, so both rows are stored
        // before the activity is built.
        WallpaperDatabase.writeExecutor.submit(new AddFavoriteTask(repository, favorite("k001", "Pink sparkle", 1))).get();
        WallpaperDatabase.writeExecutor.submit(new AddFavoriteTask(repository, favorite("d001", "Blue depth", 2))).get();

        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup().visible();
        FavoriteActivity activity = controller.get();
        ActivityFavoriteBinding binding = (ActivityFavoriteBinding) activity.binding;
        assertEquals(activity.getString(R.string.my_favorites), binding.title.getText().toString());
        // Polls until the adapter exists, holds both rows and has a bound view holder at position
        // 1, because the click below needs that holder's itemView.
        WallpaperFragmentTest.waitFor(() -> activity.listFragment.adapter != null
                && activity.listFragment.adapter.getItemCount() == 2
                && activity.listFragment.vb.recyclerView.findViewHolderForAdapterPosition(1) != null);

        activity.listFragment.vb.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the favourite flag and the tapped position, 1 here, not the
        // row's id.
        assertTrue(intent.getBooleanExtra("is_favorite", false));
        assertEquals(1, intent.getIntExtra("material_index", -1));

        // Unfavourited in the detail screen: back on this screen the row is gone.
        controller.pause().stop();
        // The row is removed while the activity is stopped, so only the restart and resume path
        // can bring the shorter list in.
        WallpaperDatabase.writeExecutor.submit(new RemoveFavoriteTask(repository, favorite("k001", "Pink sparkle", 1))).get();
        controller.restart().resume();
        WallpaperFragmentTest.waitFor(() -> activity.listFragment.adapter.getItemCount() == 1);
        // Reads the remaining row from the differ's current list rather than from the views.
        assertEquals("Blue depth", activity.listFragment.adapter.listDiffer.getCurrentList().get(0).getName());

        binding.leftIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
