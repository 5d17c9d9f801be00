/*
 * Ignores the GroupResult value it receives and redraws every item of the list fragment's adapter
 * in place, from position zero up to the current item count. The item count is read at call time.
 */
package app.wallpaper.fragment.observer;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import com.glitter.live.wallpaper.core.data.model.GroupResult;

public final class AdapterRefreshObserver implements Observer<GroupResult> {

    private final WallpaperListFragment fragment;

    public AdapterRefreshObserver(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(GroupResult groupResult) {
        fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.getItemCount());
    }
}
