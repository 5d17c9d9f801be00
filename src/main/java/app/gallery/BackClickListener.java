/*
 * Click handler that closes the gallery screen: any click on the view it is attached to calls
 * finish on the activity it was built with.
 */
package app.gallery;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;

public final class BackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public BackClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
