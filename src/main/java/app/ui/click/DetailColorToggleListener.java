package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import app.download.DownloadManager;
import image.ImageLoader;

/**
 * A click before the material is set takes the pager's current item, as the material click does.
 */
public final class DetailColorToggleListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // For type 5: while undownloaded, the click taps the download button. Once downloaded,
        // the small image is shown and the colour button toggles the colour picker bar.
        if ((activity.material != null
                || (activity.material = activity.adapter.getItem(activity.binding.viewPager.getCurrentItem())) != null)
                && activity.material.getType() == 5) {
            if (!DownloadManager.isDownloaded(activity.material)) {
                activity.binding.detailBottom.downloadButton.performClick();
                return;
            }
            ImageLoader.with(activity).load(activity.material.getSmallImg()).into(activity.binding.bgImage);
        }
        boolean selected = activity.binding.detailBottom.colorButton.isSelected();
        activity.binding.detailBottom.colorButton.setSelected(!selected);
        // The selected state is read back after flipping, so the picker bar follows the new state:
        // visible when selected, INVISIBLE otherwise.
        if (activity.binding.detailBottom.colorButton.isSelected()) {
            activity.binding.colorBottomBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            activity.binding.colorBottomBar.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    public DetailColorToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
