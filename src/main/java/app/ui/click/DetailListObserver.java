/*
 * Feeds each new material list into the detail pager's adapter and picks which page to show
 * afterwards. A null or empty list shows the empty state instead. currentPosition is set before
 * the submit, because DetailPageSelectRunnable reads it.
 */
package app.ui.click;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperDetailAdapter;

import java.util.List;

public final class DetailListObserver implements Observer {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null && list.size() != 0) {
            // The first delivery keeps the preset position; later ones keep the page currently shown.
            if (activity.firstLoad) {
                activity.firstLoad = false;
            } else {
                activity.currentPosition = activity.binding.viewPager.getCurrentItem();
            }
            if (list.size() == 0) {
                activity.showEmpty();
            } else {
                WallPaperDetailAdapter adapter = activity.adapter;
                DetailPageSelectRunnable pageSelectRunnable = new DetailPageSelectRunnable(activity);
                // DetailPageSelectRunnable is handed to submitList with the list and moves the
                // pager to currentPosition.
                adapter.differ.submitList(list, pageSelectRunnable);
            }
        } else {
            activity.showEmpty();
        }
    }

    public DetailListObserver(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
