package app.ui.click;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;

import java.util.HashMap;

import app.download.DownloadManager;
import image.ImageLoader;

public final class DetailMaterialClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        WallpaperDetailActivity detailActivity = this.activity;
        // A type 5 material must be downloaded first. Until then the click taps the download
        // button; afterwards it shows the small image in the preview.
        if (detailActivity.material != null && detailActivity.material.getType() == 5) {
            if (!DownloadManager.isDownloaded(detailActivity.material)) {
                ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.downloadButton.performClick();
            } else {
                ImageLoader.with(detailActivity).load(detailActivity.material.getSmallImg()).into(((ActivityWallpaperDetailBinding) detailActivity.binding).bgImage);
            }
        } else if (detailActivity.material != null
                || (detailActivity.material = detailActivity.adapter.getItem(((ActivityWallpaperDetailBinding) detailActivity.binding).viewPager.getCurrentItem())) != null) {
            // material is set here, possibly just taken from the adapter for the pager's
            // current page. If both are null, the click is ignored. The "Add_Wallpaper" entry
            // opens the detail screen with no download checks.
            if (detailActivity.material.getName().equals("Add_Wallpaper")) {
                WallpaperGlitterDetailNoAnimActivity.launch(detailActivity, detailActivity.material);
            } else {
                WallPaperMaterial material = detailActivity.material;
                // A download starts only when the material is neither downloaded nor downloading.
                if (!DownloadManager.isDownloaded(material) && !DownloadManager.isDownloading(detailActivity.material)) {
                    DownloadManager.startDownload(material);
                    new HashMap<>().put("name", material.getName());
                } else if (detailActivity.material.getType() == 1) {
                    WallpaperGlitterDetailNoAnimActivity.launch(detailActivity, detailActivity.material);
                } else {
                    ToastUtils.showShort("UnSupport");
                }
            }
        }
    }

    public DetailMaterialClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
