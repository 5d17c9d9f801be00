/*
 * Updates the gift screen for each published list. It ends the pull-to-refresh, chooses between
 * the list and the empty layer with matching text, then refreshes the gift views and hands the
 * list to the adapter's differ.
 */
package app.gift.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;
import com.live.wallpaper.rington.maker.R;

import java.util.List;

public final class GiftListUpdateObserver implements Observer<List<WallPaperMaterial>> {
    public final GiftHomeFragment fragment;

    public GiftListUpdateObserver(GiftHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WallPaperMaterial> list) {
        fragment.vb.smartRefresh.finishRefresh();
        // A non-empty list hides the empty layer and turns pull-to-refresh off.
        if (list != null && list.size() > 0) {
            fragment.vb.smartRefresh.setEnableRefresh(false);
            fragment.vb.emptyLayer.setVisibility(View.GONE);
        } else {
            fragment.vb.emptyLayer.setVisibility(View.VISIBLE);
            // An empty non-null list with a pending daily gift just means there are no earlier
            // gifts, so it shows the empty-data text with refresh off; a null list, or an empty
            // one with no gift, shows the network-failure text and lets the user pull to reload.
            if (list != null && fragment.pendingGift != null) {
                fragment.vb.smartRefresh.setEnableRefresh(false);
                fragment.vb.emptyText1.setText(R.string.data_state_list_empty);
                fragment.vb.emptyText2.setText("");
            } else {
                fragment.vb.smartRefresh.setEnableRefresh(true);
                fragment.vb.emptyText1.setText(R.string.empty_state_network_failed);
                fragment.vb.emptyText2.setText(R.string.swipe_to_refresh);
            }
        }
        fragment.refreshGiftViews();
        fragment.adapter.listDiffer.submitList(list);
    }
}
