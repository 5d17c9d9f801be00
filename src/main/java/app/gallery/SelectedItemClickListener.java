/*
 * Click handler for a delete button in the selected-items list. It first disables the holder's
 * delete button so repeated taps are blocked. It then forwards its stored position to the
 * adapter's item-click listener, passing null for the AdapterView and the view.
 */
package app.gallery;

import android.view.View;
import android.widget.AdapterView;

import com.live.wallpaper.glitter.wallpaper.gallery.view.GallerySelectedAdapter;

public final class SelectedItemClickListener implements View.OnClickListener {
    public final GallerySelectedAdapter adapter;
    public final GallerySelectedAdapter.SelectedListHolder holder;
    /**
     * This is fixed when the listener is created, so it is the position at bind time, not the
     * holder's current one.
     */
    public final int position;

    public SelectedItemClickListener(GallerySelectedAdapter gallerySelectedAdapter, GallerySelectedAdapter.SelectedListHolder selectedListHolder, int i) {
        this.adapter = gallerySelectedAdapter;
        this.holder = selectedListHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        holder.deleteButton.setClickable(false);
        AdapterView.OnItemClickListener onItemClickListener = adapter.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, null, position, 0L);
        }
    }
}
