/*
 * Sets the gallery activity's scrollEnabled flag to true when run. It holds no other state, so it
 * can be posted to run later.
 */
package app.gallery;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;

public final class EnableScrollRunnable implements Runnable {
    public final GalleryActivity activity;

    public EnableScrollRunnable(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.scrollEnabled = true;
    }
}
