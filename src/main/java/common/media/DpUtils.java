package common.media;

import android.database.Cursor;
import android.net.Uri;

/**
 * Content uris of the gallery cursor's rows (by their "_id"): getMediaUri for videos.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static Uri getImageUri(Cursor cursor) {
        return app.util.MediaStoreUris.getImageUri(cursor);
    }

    public static Uri getMediaUri(Cursor cursor) {
        return app.util.MediaStoreUris.getVideoUri(cursor);
    }
}
