/*
 * Click handler for a whole list row. At click time it reads the holder's current binding position
 * and, only if the adapter has an item-selection listener, passes that position and the matching
 * item from the differ's current list.
 */
package app.wallpaper.adapter.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

public final class ItemClickListener implements View.OnClickListener {

    private final WallPaperListAdapter.MyViewHolder holder;

    public ItemClickListener(WallPaperListAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.adapter.itemClickListener != null) {
            //原始位置的adapter position
            final int adapterPosition = holder.getBindingAdapterPosition();
            final int itemSize = holder.adapter.listDiffer.getCurrentList().size();
            // An unbound holder reports -1 (NO_POSITION), and the list may have shrunk since
            // binding. For example, position 5 with 5 items fails the check and nothing is
            // reported.
            if (adapterPosition >= 0 && adapterPosition < itemSize) {
                holder.adapter.itemClickListener.onItemSelected(
                        adapterPosition,
                        holder.adapter.listDiffer.getCurrentList().get(adapterPosition));
            }
        }
    }
}
