/*
 * Removes a tapped entry from the gallery's selection. It acts only when the selected-items
 * RecyclerView exists and is idle, so taps during a scroll are ignored. After removing the URI, it
 * notifies the selected adapter and scrolls to the item before the removed one. When nothing
 * remains, it also hides the selected panel and refreshes the grid. Finally it has the activity
 * update its selection state.
 */
package app.gallery;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import gallery.presenter.GalleryDataLoader;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;
import com.live.wallpaper.glitter.wallpaper.gallery.view.GallerySelectedAdapter;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryActivity activity;

    public GalleryItemClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        RecyclerView selectedList = activity.selectedRecyclerView;
        if (selectedList != null && selectedList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            GalleryDataLoader loader = activity.dataLoader;
            // This skips stale positions. For example, position 3 with only 3 selected URIs does
            // nothing.
            if (loader.selectedUris.size() > position) {
                // Removes the tapped entry from the selection
                loader.selectedUris.remove(position);
                GalleryActivity host = (GalleryActivity) loader.view;
                GallerySelectedAdapter adapter = host.selectedAdapter;
                // The size is read before the notify calls, so the range change below covers the
                // entries from position onward.
                int size = adapter.uris.size();
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, size);
                host.selectedRecyclerView.scrollToPosition(position - 1);
                // The empty-selection branch runs only after the removal above, so the panel is
                // hidden exactly when the last URI goes.
                if (loader.selectedUris.isEmpty()) {
                    GalleryActivity emptyHost = (GalleryActivity) loader.view;
                    emptyHost.selectedPanel.setVisibility(View.GONE);
                    emptyHost.gridView.invalidate();
                    emptyHost.selectedAdapter.notifyDataSetChanged();
                }
                ((GalleryActivity) loader.view).updateSelectedState();
            }
        }
    }
}
