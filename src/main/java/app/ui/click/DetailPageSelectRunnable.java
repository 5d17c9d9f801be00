/*
 * Moves the pager to currentPosition with no scroll animation, hides loading, and marks the same
 * position as selected in the adapter, so the pager and the selection agree.
 */
package app.ui.click;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailPageSelectRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    @Override
    public final void run() {
        activity.binding.viewPager.setCurrentItem(activity.currentPosition, false);
        activity.showLoading(false);
        activity.adapter.setSelectedPosition(activity.currentPosition);
    }

    public DetailPageSelectRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
