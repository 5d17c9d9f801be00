/*
 * Applies a loaded list of wallpaper groups to the group fragment's screen. A non-empty list
 * attaches the adapter to the view pager, hides the empty layer and turns pull-to-refresh off. An
 * empty list detaches the pager adapter, shows the network-failed text with a swipe hint, and
 * turns pull-to-refresh on so the user can retry. Both paths store the list on the adapter, redraw
 * it and hide the tab layout.
 */
package app.wallpaper.fragment.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperGroupFragment;
import com.live.wallpaper.rington.maker.R;

import java.util.List;

import app.config.AppFlags;

public final class GroupListObserver implements Observer<List<WallPaperGroup<? extends WallPaperMaterial>>> {

    private final WallpaperGroupFragment fragment;

    public GroupListObserver(WallpaperGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WallPaperGroup<? extends WallPaperMaterial>> results) {
        // The refresh spinner stops first, whatever the result.
        fragment.vb.smartRefresh.finishRefresh();
        if (results.size() > 0) {
            // Skips a redundant setAdapter when the pager already holds this adapter.
            if (fragment.adapter != fragment.vb.viewpager.getAdapter()) {
                fragment.vb.viewpager.setAdapter(fragment.adapter);
            }
            AppFlags.firstLoad = false;
            AppFlags.emptyShown = false;
            fragment.vb.smartRefresh.setEnableRefresh(false);
            fragment.vb.emptyLayer.setVisibility(View.GONE);
        } else {
            fragment.vb.viewpager.setAdapter(null);
            // emptyShown is set only while firstLoad is still true; the success branch clears
            // firstLoad, so an empty result after a successful load leaves emptyShown false.
            if (AppFlags.firstLoad) {
                AppFlags.emptyShown = true;
            }
            fragment.vb.smartRefresh.setEnableRefresh(true);
            fragment.vb.emptyLayer.setVisibility(View.VISIBLE);
            fragment.vb.emptyText1.setText(R.string.empty_state_network_failed);
            fragment.vb.emptyText2.setText(R.string.swipe_to_refresh);
        }
        fragment.adapter.groups = results;
        fragment.adapter.notifyDataSetChanged();
        fragment.vb.tablayout.setVisibility(View.GONE);
    }
}
