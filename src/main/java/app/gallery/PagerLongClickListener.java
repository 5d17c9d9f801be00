/*
 * Long-press handler for pager grid items. It turns the item's cursor row into a content URI and
 * asks the pager's activity to show a preview of it. It returns true in every case, so the long
 * press is consumed even when no preview appears.
 */
package app.gallery;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import common.media.DpUtils;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryPager;

public final class PagerLongClickListener implements AdapterView.OnItemLongClickListener {
    public final GalleryPager pager;

    public PagerLongClickListener(GalleryPager galleryPager) {
        this.pager = galleryPager;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        Object item = adapterView.getAdapter().getItem(i);
        if (item instanceof Cursor) {
            // mediaType 1 uses the media URI helper, and any other value uses the image URI
            // helper.
            Uri uri = pager.mediaType == 1 ? DpUtils.getMediaUri((Cursor) item) : DpUtils.getImageUri((Cursor) item);
            if (pager.getActivity() != null) {
                pager.getActivity().showPreview(Boolean.TRUE, uri);
            }
        }
        return true;
    }
}
