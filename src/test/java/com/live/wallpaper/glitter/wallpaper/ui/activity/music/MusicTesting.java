package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test fixtures of the music area: waiting on the main looper for the app's background work, and
 * a MediaStore provider (authority "media") holding the device's audio rows and the rows the app
 * inserts, with their files.
 */
public class MusicTesting {

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class FakeMediaStore extends ContentProvider {
        public final List<Object[]> audio = new ArrayList<>();
        public final List<ContentValues> inserted = new ArrayList<>();
        public final File dir;

        public FakeMediaStore(File dir) {
            this.dir = dir;
        }

        /** Registers it for "media", also under the user-qualified authority RingtoneManager uses. */
        public static FakeMediaStore install(File dir) {
            FakeMediaStore store = new FakeMediaStore(dir);
            ShadowContentResolver.registerProviderInternal("media", store);
            ShadowContentResolver.registerProviderInternal("0@media", store);
            return store;
        }

        public void addAudio(String path, String title, long durationMs) {
            audio.add(new Object[]{audio.size() + 1, path, title, durationMs});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION});
            for (Object[] row : audio) c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            int i = (int) ContentUris.parseId(uri) - 1;
            return i >= 0 && i < inserted.size() ? inserted.get(i).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        public File file(Uri uri) {
            return new File(dir, "row" + ContentUris.parseId(uri));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                file(uri).createNewFile();
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
