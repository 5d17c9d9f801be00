/*
 * Each method reads the current row's long "_id" and appends it to the external images or video
 * collection uri. The cursor must already sit on a row.
 */
package app.util;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Content uris of the gallery cursor's rows (by their "_id").
 */
public final class MediaStoreUris {
    private MediaStoreUris() {
    }

    public static Uri getImageUri(Cursor cursor) {
        // A cursor without an "_id" column makes this throw IllegalArgumentException.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
    }

    public static Uri getVideoUri(Cursor cursor) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
    }
}
