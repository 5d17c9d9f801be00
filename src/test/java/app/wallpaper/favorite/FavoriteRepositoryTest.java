/*
 * Tests FavoriteRepository on a real database by swapping out the static WallpaperDatabase and
 * FavoriteRepository instances. setUp saves both and sets them to null. tearDown closes the
 * database the test used and puts the saved pair back. Favourites are written through
 * AddFavoriteTask and RemoveFavoriteTask on the database's write executor. Lookups run through
 * onWorker on that executor and wait for its answer. The second test stamps an empty database file
 * as version 1 before the repository opens it.
 */
package app.wallpaper.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.live.wallpaper.glitter.wallpaper.app.WallGlitterApplication;
import com.live.wallpaper.glitter.wallpaper.data.database.WallpaperDatabase;
import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** Favourites in the "black_wallpaper" Room database, written the way FavoriteClickListener does. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRepositoryTest {
    /**
     * The instances from before the test, restored in tearDown so that later tests keep using
     * them.
     */
    private WallpaperDatabase savedDatabase;
    private FavoriteRepository savedRepository;

    @Before
    public void setUp() {
        savedDatabase = WallpaperDatabase.instance;
        savedRepository = FavoriteRepository.instance;
        reset();
    }

    @After
    public void tearDown() {
        WallpaperDatabase.instance.close();
        WallpaperDatabase.instance = savedDatabase;
        FavoriteRepository.instance = savedRepository;
    }

    /**
     * Clears both singletons, which the test relies on to make getInstance open a new database and
     * repository.
     */
    private static void reset() {
        WallpaperDatabase.instance = null;
        FavoriteRepository.instance = null;
    }

    /**
     * Submits the call to the write executor and blocks on get(), so a failure there surfaces as
     * an ExecutionException in the test.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        return WallpaperDatabase.writeExecutor.submit(call).get();
    }

    private static RemoteWallpaperMaterial material(String id, int type) {
        RemoteWallpaperMaterial material = new RemoteWallpaperMaterial();
        material.setUniqid(id);
        material.setName(id);
        material.setType(type);
        return material;
    }

    @Test
    public void favouriteIsAddedFoundListedRemovedAndKeptAcrossReopen() throws Exception {
        FavoriteRepository repository = FavoriteRepository.getInstance();
        RemoteWallpaperMaterial material = material("k003", 1);
        material.setFavorite(true);
        WallpaperDatabase.writeExecutor.execute(new AddFavoriteTask(repository, FavoriteWallpaper.createInstance(material)));
        assertTrue(onWorker(() -> repository.isFavorite(material)));
        // The same id with type 2 must not count, so a favourite is matched on id and type
        // together.
        assertFalse(onWorker(() -> repository.isFavorite(material("k003", 2))));

        // A one-slot array lets the observer lambda store the list it receives.
        List<FavoriteWallpaper>[] listed = new List[1];
        repository.favorites.observeForever(list -> listed[0] = list);
        // Waits up to 300 rounds of 10 ms for the LiveData to deliver a list while the main looper
        // is idled.
        for (int i = 0; i < 300 && listed[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, listed[0].size());
        assertEquals("k003", listed[0].get(0).getName());
        assertTrue(listed[0].get(0).isFavorite());

        // Closing the database and clearing the singletons makes the next lookup reopen the file,
        // so the favourite must come from disk.
        WallpaperDatabase.instance.close();
        reset();
        FavoriteRepository reopened = FavoriteRepository.getInstance();
        assertTrue(onWorker(() -> reopened.isFavorite(material)));

        material.setFavorite(false);
        WallpaperDatabase.writeExecutor.execute(new RemoveFavoriteTask(reopened, FavoriteWallpaper.createInstance(material)));
        assertFalse(onWorker(() -> reopened.isFavorite(material)));
    }

    @Test
    public void versionOneDatabaseIsMigrated() throws Exception {
        WallGlitterApplication app = (WallGlitterApplication) WallGlitterApplication.appContext;
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("black_wallpaper"), null);
        // Marks the empty file as schema version 1; opening it through the repository must still
        // allow the insert and the lookup below.
        old.setVersion(1);
        old.close();
        FavoriteRepository repository = FavoriteRepository.getInstance();
        RemoteWallpaperMaterial material = material("c001", 5);
        WallpaperDatabase.writeExecutor.execute(new AddFavoriteTask(repository, FavoriteWallpaper.createInstance(material)));
        assertTrue(onWorker(() -> repository.isFavorite(material)));
    }
}
