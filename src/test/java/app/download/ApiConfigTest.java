/*
 * Checks that ApiConfig's shared instance fills its four LiveData lists from the stub content
 * server. Each material must carry its list's type, and its favourite flag must match what the
 * Room database holds. setUp starts the server and waits for the first load. The test then stores
 * one favourite, clears all four values, reloads and waits again. The wait loop treats a non-null
 * value as the end of a load. Robolectric's main looper is idled by hand so that values posted
 * there arrive.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.stub.ContentServer;
import app.wallpaper.favorite.FavoriteRepository;

import com.live.wallpaper.glitter.wallpaper.data.database.WallpaperDatabase;
import com.live.wallpaper.glitter.wallpaper.data.model.FavoriteWallpaper;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.data.model.WallpaperColor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ApiConfig's four lists, loaded from the stub content server. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {
    /**
     * The app-wide holder instance rather than a fresh one, so the values from setUp's load stay
     * until they are reset.
     */
    private ApiConfig config;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        config = ApiConfig.ApiConfigHolder.INSTANCE;
        awaitAll();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper so that posted values
     * land. On timeout it returns without failing, and the later assertions catch a missing list.
     */
    static void await(MutableLiveData<?> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void awaitAll() throws InterruptedException {
        await(config.groupWallpapersRequest.groups);
        await(config.group4DRequest.groups);
        await(config.groupLivesRequest.groups);
        await(config.colorWallpapersRequest.colors);
    }

    /**
     * Flattens the groups' materials in group order, so the list indices in the assertions count
     * across groups.
     */
    private static List<WallPaperMaterial> materials(List<RemoteWallpaperGroup> groups) {
        List<WallPaperMaterial> all = new ArrayList<>();
        for (RemoteWallpaperGroup group : groups) all.addAll(group.getMaterial());
        return all;
    }

    @Test
    public void loadsTheFourListsWithTypesAndFavourites() throws Exception {
        // A type-1 favourite for k002 is inserted through the DAO on the database's write
        // executor. get() waits for the insert, so the reload below can see it.
        RemoteWallpaperMaterial liked = new RemoteWallpaperMaterial();
        liked.setUniqid("k002");
        liked.setType(1);
        liked.setFavorite(true);
        FavoriteRepository repository = FavoriteRepository.getInstance();
        WallpaperDatabase.writeExecutor.submit(() -> repository.dao.insert(FavoriteWallpaper.createInstance(liked))).get();

        // Clearing to null lets awaitAll tell the new load's results apart from those setUp
        // already waited for.
        config.groupWallpapersRequest.groups.setValue(null);
        config.group4DRequest.groups.setValue(null);
        config.groupLivesRequest.groups.setValue(null);
        config.colorWallpapersRequest.colors.setValue(null);
        config.load();
        awaitAll();

        List<RemoteWallpaperGroup> groups = config.groupWallpapersRequest.groups.getValue();
        // Two groups, the first named "Pink", with five materials in all, as the stub server's
        // data must give.
        assertEquals(2, groups.size());
        assertEquals("Pink", groups.get(0).getGroupName());
        List<WallPaperMaterial> k4 = materials(groups);
        assertEquals(5, k4.size());
        for (WallPaperMaterial m : k4) {
            assertEquals(1, m.getType());
            // Only k002 may be marked a favourite, since it alone was inserted above.
            assertEquals(m.getUniqid().equals("k002"), m.isFavorite());
            // Material urls must start with the content-server address from the system property
            // followed by "/files/".
            assertTrue(m.getMaterialUrl().startsWith(System.getProperty(ApiConfig.CONTENT_SERVER) + "/files/"));
        }
        List<WallPaperMaterial> d4 = materials(config.group4DRequest.groups.getValue());
        assertEquals(3, d4.size());
        assertEquals(2, d4.get(0).getType());
        assertTrue(d4.get(0).getMaterialUrl().endsWith(".zip"));
        List<WallPaperMaterial> live = materials(config.groupLivesRequest.groups.getValue());
        assertEquals(2, live.size());
        assertEquals(3, live.get(1).getType());
        // Colour entries carry type 5, and with no colour favourite stored the first one is not
        // marked.
        List<WallpaperColor> colours = config.colorWallpapersRequest.colors.getValue();
        assertEquals(4, colours.size());
        assertEquals(5, colours.get(0).getType());
        assertEquals("Raspberry", colours.get(0).getName());
        assertEquals(false, colours.get(0).isFavorite());
    }
}
