/*
 * Tests RequestConfig against the stub server with a callback that logs each call in events. The
 * parsing latch holds the first onParsed on its worker thread, so a second load of the same config
 * can be tried while the first is still running. Once the latch is counted down, later onParsed
 * calls pass at once. await idles the main looper until enough events arrive and gives up silently
 * after about 5 s. The logged events must show parsing off the main thread and results and errors
 * on it.
 */
package app.wallpaper.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.stub.ContentServer;

import com.google.gson.reflect.TypeToken;
import com.live.wallpaper.glitter.wallpaper.data.model.WallpaperColor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** RequestConfig's threads, its cache and its error path. */
@RunWith(RobolectricTestRunner.class)
public class RequestConfigTest {
    private final List<String> events = new ArrayList<>();
    private String base;
    /** Keeps the first answer in onParsed, so its request is still running until counted down. */
    private final CountDownLatch parsing = new CountDownLatch(1);

    private final RequestCallback callback = new RequestCallback() {
        @Override
        public boolean onResult(Object data) {
            // Logs the parsed list's size and whether the result ran on the main thread.
            events.add("result " + ((List<?>) data).size() + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            return true;
        }

        @Override
        public void onParsed(Object data, boolean fromCache) {
            // Parsing must run off the main thread; a failure here is thrown on the worker.
            assertNotEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
            try {
                parsing.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            events.add("parsed cache=" + fromCache);
        }

        @Override
        public void onError(String message) {
            events.add("error main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void setUp() throws Exception {
        base = ContentServer.start();
    }

    private RequestConfig<List<WallpaperColor>> request(String path) throws Exception {
        RequestConfig<List<WallpaperColor>> config = new RequestConfig<>(callback);
        config.type = new TypeToken<List<WallpaperColor>>() {}.getType();
        config.url = base + path;
        // Every config posts this same body unless a test changes it.
        config.params = new JSONObject().put("statue", 2).put("package", "test");
        return config;
    }

    private void run(RequestConfig<?> config, boolean useCache, int events) throws Exception {
        assertTrue(config.load(useCache));
        await(events);
    }

    private void await(int events) throws Exception {
        for (int i = 0; i < 500 && this.events.size() < events; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postsParsesAndServesTheCachedCopyWhenAsked() throws Exception {
        RequestConfig<List<WallpaperColor>> config = request("/V2/MColorGirlyWallPaper/getColorWallpapers");
        // The first load starts. A second load made while the first is still held in onParsed
        // returns false.
        assertTrue(config.load(false));
        assertFalse(config.load(true));
        // Releasing the latch lets the first request finish with a network parse followed by its
        // result on the main thread.
        parsing.countDown();
        await(2);
        // A load with useCache true adds a second pair from the cached copy, bringing events to 4.
        run(config, true, 4);
        assertEquals(List.of("parsed cache=false", "result 4 main=true", "parsed cache=true", "result 4 main=true"), events);
    }

    @Test
    public void errorsReachTheMainThreadAndNothingIsCachedWithCacheOff() throws Exception {
        parsing.countDown();
        // An unknown path must produce an error event on the main thread.
        run(request("/V2/MColorGirlyWallPaper/unknown"), false, 1);
        RequestConfig<List<WallpaperColor>> config = request("/V2/MColorGirlyWallPaper/getGroupLives");
        // A list type that does not fit the colour data makes this request end in an error as
        // well, as the expected events show.
        config.type = new TypeToken<List<String>>() {}.getType();
        run(config, false, 2);
        RequestConfig<List<WallpaperColor>> uncached = request("/V2/MColorGirlyWallPaper/getColorWallpapers");
        // With caching off, even the useCache=true load must parse from the network, so both pairs
        // read cache=false.
        uncached.cacheEnabled = false;
        uncached.params.put("package", "uncached");
        run(uncached, false, 4);
        run(uncached, true, 6);
        assertEquals(List.of("error main=true", "error main=true", "parsed cache=false", "result 4 main=true",
                "parsed cache=false", "result 4 main=true"), events);
    }
}
