/*
 * Exercises DownloadManager against the stub content server through a listener that records every
 * callback as a string in events. material builds a material and deletes any earlier result at its
 * materialKey path: the layer files, the folder and the .temp partial file, so each test starts
 * empty. download starts the transfer and polls until the last event contains "main", which only
 * the success and failure events do. It then checks that the download is no longer running. The
 * tests cover resuming a half-written temp file, unpacking a 4D zip and a missing file.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.stub.ContentServer;
import app.util.DownloadTaskManager;

import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Material downloads from the stub content server: resume, progress, success and failure. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Progress values as text, then a final "success main=…" or "failed main=…" event that records
     * the thread the callback ran on.
     */
    private final List<String> events = new ArrayList<>();
    private String base;

    private final DownloadTaskManager.DownloadListener listener = new DownloadTaskManager.DownloadListener() {
        @Override
        public void onDownloadProgress(String url, int progress) {
            events.add(String.valueOf(progress));
        }

        @Override
        public void onDownloadSuccess(String url) {
            // Records whether success arrived on the main looper; the tests expect true.
            events.add("success main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onDownloadFailed(String url) {
            events.add("failed main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void setUp() throws Exception {
        base = ContentServer.start();
        // The listener list belongs to the singleton, so tearDown removes this listener again.
        DownloadManager.Holder.INSTANCE.listeners.add(listener);
    }

    @After
    public void tearDown() {
        DownloadManager.Holder.INSTANCE.listeners.remove(listener);
    }

    private RemoteWallpaperMaterial material(String id, int type, String file) {
        RemoteWallpaperMaterial material = new RemoteWallpaperMaterial();
        material.setName(id);
        material.setUniqid(id);
        material.setType(type);
        material.setMaterialUrl(base + "/files/" + id + "/" + file);
        File key = new File(DownloadManager.materialKey(material));
        // The layer files come before their folder because File.delete cannot remove a directory
        // that still has files in it.
        for (File f : new File[]{new File(key, "layer0.png"), new File(key, "layer1.png"), new File(key, "layer2.png"), key,
                new File(key + ".temp")}) {
            f.delete();
        }
        return material;
    }

    private String download(RemoteWallpaperMaterial material) throws Exception {
        assertTrue(DownloadManager.startDownload(material));
        // Up to 500 rounds of 10 ms, idling the main looper where the final callback is posted.
        for (int i = 0; i < 500 && (events.isEmpty() || !events.get(events.size() - 1).contains("main")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(DownloadManager.isDownloading(material));
        return events.get(events.size() - 1);
    }

    @Test
    public void resumesAfterACutReportingProgressAndSuccess() throws Exception {
        RemoteWallpaperMaterial material = material("k001", 1, "material.png");
        // Fetches the whole file directly with OkHttp, both as the expected bytes and as the
        // source of the partial temp file.
        byte[] full = new OkHttpClient().newCall(new Request.Builder().url(material.getMaterialUrl()).build())
                .execute().body().bytes();
        File temp = new File(DownloadManager.materialKey(material) + ".temp");
        temp.getParentFile().mkdirs();
        // Writes the first half, e.g. 500 of 1000 bytes, so a resumed download starts at 50%.
        Files.write(temp.toPath(), Arrays.copyOf(full, full.length / 2));

        assertEquals("success main=true", download(material));
        assertTrue(DownloadManager.isDownloaded(material));
        assertArrayEquals(full, Files.readAllBytes(new File(DownloadManager.materialKey(material)).toPath()));
        // A finished download must not leave the partial .temp file behind.
        assertFalse(temp.exists());
        List<String> progress = events.subList(0, events.size() - 1);
        // The first progress report must be at least 50, which shows the download resumed from the
        // temp file instead of starting at zero.
        assertTrue(Integer.parseInt(progress.get(0)) >= 50);
        assertEquals("100", progress.get(progress.size() - 1));
    }

    @Test
    public void fourDMaterialIsUnpackedIntoItsFolder() throws Exception {
        RemoteWallpaperMaterial material = material("d001", 2, "material.zip");
        assertEquals("success main=true", download(material));
        File folder = new File(DownloadManager.materialKey(material));
        // folder.list() returns names in no fixed order, so they are sorted before the comparison.
        assertEquals(List.of("layer0.png", "layer1.png", "layer2.png"), sorted(folder.list()));
    }

    @Test
    public void missingFileReportsFailure() throws Exception {
        RemoteWallpaperMaterial material = material("none", 1, "material.png");
        // The server has no file for "none", and the test expects the failure callback, also on
        // the main looper.
        assertEquals("failed main=true", download(material));
        assertFalse(DownloadManager.isDownloaded(material));
    }

    /**
     * Sorts the array in place and returns a fixed-size list view of it.
     */
    private static List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}
