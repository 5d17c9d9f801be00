package app.ui.click;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperDetailAdapter;

import java.util.List;

/**
 * Feeds each new wallpaper list to the adapter. A null or empty list shows the empty state
 * instead.
 */
public final class DetailListObserver implements Observer {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        WallpaperDetailActivity detailActivity = this.activity;
        List list = (List) obj;
        if (list != null && list.size() != 0) {
            // The first delivery keeps the preset position; later ones keep the page currently shown.
            if (detailActivity.firstLoad) {
                detailActivity.firstLoad = false;
            } else {
                // Saved so DetailPageSelectRunnable returns to this page after the diff rather
                // than a stale position.
                detailActivity.currentPosition = ((ActivityWallpaperDetailBinding) detailActivity.binding).viewPager.getCurrentItem();
            }
            if (list.size() == 0) {
                detailActivity.showEmpty();
            } else {
                WallPaperDetailAdapter adapter = detailActivity.adapter;
                DetailPageSelectRunnable pageSelectRunnable = new DetailPageSelectRunnable(detailActivity);
                // The runnable runs after the differ commits the list, so the page is selected
                // only once its items exist.
                adapter.differ.submitList(list, pageSelectRunnable);
            }
        } else {
            detailActivity.showEmpty();
        }
    }

    public DetailListObserver(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
