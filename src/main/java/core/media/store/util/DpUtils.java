package core.media.store.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Gallery sizes and the content uris of the gallery cursor's rows (by their "_id").
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Uri getPhotoUri(Cursor cursor) {
        return app.util.MediaStoreUris.getImageUri(cursor);
    }

    public static Uri getVideoUri(Cursor cursor) {
        return app.util.MediaStoreUris.getVideoUri(cursor);
    }
}
