/*
 * Touch handler that hides the activity's preview layout when a finger lifts. It returns true for
 * every event, so it consumes all touches on its view, including the down event that starts a
 * gesture.
 */
package app.gallery;

import android.view.MotionEvent;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;

public final class GalleryTouchListener implements View.OnTouchListener {
    public final GalleryActivity activity;

    public GalleryTouchListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.previewLayout.setVisibility(View.GONE);
        }
        return true;
    }
}
