/*
 * Shared completion callback for MediaScannerConnection scans, exposed as a single INSTANCE. When
 * a scan completes it only reads GalleryActivity.selectMode into a local and changes no state.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = GalleryActivity.selectMode;
    }
}
