/*
 * Layout callback that sizes the pager's grid thumbnails once the grid has a width. It works only
 * while the adapter's columnCount is still 0, so once columns are set, later layout passes leave
 * the sizes alone.
 */
package app.gallery;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryPager;

public final class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GalleryPager pager;

    public PagerLayoutListener(GalleryPager galleryPager) {
        this.pager = galleryPager;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        GalleryCursorAdapter adapter = pager.selector;
        // Sizes the grid cells once the grid width is known
        if (adapter != null && adapter.columnCount == 0) {
            // For example, a 1080-pixel-wide grid with thumbSize 250 gives floor(4.32) = 4
            // columns, and each cell becomes 1080 / 4 = 270 pixels.
            int columns = (int) Math.floor(pager.gridView.getWidth() * 1.0F / pager.thumbSize);
            // A width below one thumbnail, or 0 before layout, gives 0 columns. columnCount then
            // stays 0, so a later pass tries again.
            if (columns > 0) {
                int itemSize = pager.gridView.getWidth() / columns;
                GalleryCursorAdapter gridAdapter = pager.selector;
                gridAdapter.columnCount = columns;
                // The shared params are updated and the adapter notified only when the size
                // actually changes.
                if (itemSize != gridAdapter.thumbSize) {
                    gridAdapter.thumbSize = itemSize;
                    RelativeLayout.LayoutParams params = gridAdapter.thumbParams;
                    params.height = itemSize;
                    params.width = itemSize;
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
