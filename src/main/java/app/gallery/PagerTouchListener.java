/*
 * Touch handler that closes the preview opened by a long press: when the finger lifts, it calls
 * showPreview with false and no URI. It returns false so that the grid still handles the touch
 * itself.
 */
package app.gallery;

import android.view.MotionEvent;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryPager;

public final class PagerTouchListener implements View.OnTouchListener {
    public final GalleryPager pager;

    public PagerTouchListener(GalleryPager galleryPager) {
        this.pager = galleryPager;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            pager.getActivity().showPreview(Boolean.FALSE, null);
        }
        return false;
    }
}
