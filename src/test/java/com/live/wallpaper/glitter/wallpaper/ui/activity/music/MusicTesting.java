/*
 * Shared setup for the music tests. waitFor polls a condition while running the main looper.
 * openTab configures the content server and MediaPlayer shadows, resets the music store and
 * database, then attaches MusicFragment to an AppCompatActivity. page and entities read back what
 * the fragment shows and saves. FakeMediaStore answers the "media" authority: audio queries return
 * rows added with addAudio, inserts are kept in order with ids 1, 2, 3, and each id's file lives
 * in the cache folder.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVMusicFragment;
import com.live.wallpaper.rington.maker.R;

import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.MVDBInstance;
import com.live.wallpaper.glitter.wallpaper.ui.activity.music.music.bean.MVMusicEntity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.stub.ContentServer;

/**
 * Test fixtures of the music area: waiting on the main looper for the app's background work, and
 * a MediaStore provider (authority "media") holding the device's audio rows and the rows the app
 * inserts, with their files.
 */
public class MusicTesting {

    /**
     * Runs up to 1000 rounds of main looper work plus a 10 ms sleep, so about 10 s at most; on
     * timeout it returns without failing, leaving the caller's asserts to catch it.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle so anything posted by the work that made the condition true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An activity showing the Ringtone tab (MusicFragment) once the device's audio ("Mine") and
     * the stub server's groups are listed. Every MediaPlayer the app creates plays 1 s of audio.
     */
    public static ActivityController<AppCompatActivity> openTab(List<MediaPlayer> players) throws Exception {
        ContentServer.start();
        // Every data source is reported as 1000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // Closes any database left from an earlier test before the fragment opens one.
        MVDBInstance.getInstance(activity).dispose();
        clearStore();
        FakeMediaStore.install(activity).addAudio("/sdcard/Music/mine.mp3", "Mine", 185400L);
        // commitNow attaches the fragment synchronously, so its views can be found right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicFragment()).commitNow();
        TabLayout tabs = activity.findViewById(R.id.music_tab);
        // Three tabs means Local plus the two server groups have arrived.
        waitFor(() -> tabs.getTabCount() >= 3);
        return controller;
    }

    /** The list page of the tab whose first track is firstTrack. */
    public static RecyclerView page(Activity activity, String firstTrack) {
        // Scans the pager's children and matches each list by the name of its first track; an
        // empty list on any page would fail at get(0).
        ViewPager pager = activity.findViewById(R.id.music_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = (RecyclerView) pager.getChildAt(i);
            if (((MVMusicFragment.MusicAdapter) rv.getAdapter()).data.get(0).getName().equals(firstTrack)) return rv;
        }
        throw new AssertionError("no page starting with " + firstTrack);
    }

    /** The music database's rows, read off the main thread as Room requires. */
    public static List<MVMusicEntity> entities(Context context) {
        try {
            // The query runs on the common fork-join pool and get waits for it; any failure
            // becomes an AssertionError.
            return CompletableFuture.supplyAsync(() -> MVDBInstance.getInstance(context).getDb().musicDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Empties the music store's folder (MusicStore.DIR is kept for the whole run). */
    public static void clearStore() {
        // mkdirs comes first so listFiles gives an empty array rather than null on a first run.
        File dir = new File(MusicStore.DIR, "music");
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
    }

    public static class FakeMediaStore extends ContentProvider {
        /**
         * Rows in the column order query uses: id from 1, file path, title, duration in ms.
         */
        public final List<Object[]> audio = new ArrayList<>();
        /**
         * Values of each insert in order; position i holds the row with id i + 1.
         */
        public final List<ContentValues> inserted = new ArrayList<>();
        public final File dir;

        public FakeMediaStore(File dir) {
            this.dir = dir;
        }

        /** Registers it for "media", also under the user-qualified authority RingtoneManager uses. */
        public static FakeMediaStore install(Context context) {
            FakeMediaStore store = new FakeMediaStore(context.getCacheDir());
            ProviderInfo info = new ProviderInfo();
            info.authority = "media";
            store.attachInfo(context, info);
            ShadowContentResolver.registerProviderInternal("media", store);
            // Both names point to the same instance, so rows and inserts are shared whichever
            // authority is used.
            ShadowContentResolver.registerProviderInternal("0@media", store);
            return store;
        }

        public void addAudio(String path, String title, long durationMs) {
            // The id is the list size plus one, so ids run 1, 2, 3 in the order rows are added.
            audio.add(new Object[]{audio.size() + 1, path, title, durationMs});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection, selection and sort: every query returns all audio rows.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION});
            for (Object[] row : audio) c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Maps an id to its list position; an id outside the inserted rows gives null.
            int i = (int) ContentUris.parseId(uri) - 1;
            return i >= 0 && i < inserted.size() ? inserted.get(i).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // The returned id equals the new list size, matching the index that getType subtracts
            // one from.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        public File file(Uri uri) {
            // Each row id has its own file in the cache folder, named "row" plus the id.
            return new File(dir, "row" + ContentUris.parseId(uri));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Creates the file on first open, so both read and write modes work before
                // anything has been written.
                file(uri).createNewFile();
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
