package app.ui.click;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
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
        WallpaperDetailActivity detailActivity = this.activity;
        // For type 5: while undownloaded, the click taps the download button. Once downloaded,
        // the small image is shown and the colour button toggles the colour picker bar.
        if ((detailActivity.material != null
                || (detailActivity.material = detailActivity.adapter.getItem(((ActivityWallpaperDetailBinding) detailActivity.binding).viewPager.getCurrentItem())) != null)
                && detailActivity.material.getType() == 5) {
            if (!DownloadManager.isDownloaded(detailActivity.material)) {
                ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.downloadButton.performClick();
                return;
            }
            ImageLoader.with(detailActivity).load(detailActivity.material.getSmallImg()).into(((ActivityWallpaperDetailBinding) detailActivity.binding).bgImage);
        }
        boolean selected = ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.colorButton.isSelected();
        ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.colorButton.setSelected(!selected);
        // The selected state is read back after flipping, so the picker bar follows the new state:
        // visible when selected, INVISIBLE otherwise.
        if (((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.colorButton.isSelected()) {
            ((ActivityWallpaperDetailBinding) detailActivity.binding).colorBottomBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            ((ActivityWallpaperDetailBinding) detailActivity.binding).colorBottomBar.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    public DetailColorToggleListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
