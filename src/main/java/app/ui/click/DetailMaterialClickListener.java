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
        if (detailActivity.currentMaterial != null && detailActivity.currentMaterial.getType() == 5) {
            if (!DownloadManager.isDownloaded(detailActivity.currentMaterial)) {
                ((ActivityWallpaperDetailBinding) detailActivity.binding).detailBottom.downloadButton.performClick();
            } else {
                ImageLoader.with(detailActivity).load(detailActivity.currentMaterial.getSmallImg()).into(((ActivityWallpaperDetailBinding) detailActivity.binding).previewImage);
            }
        } else if (detailActivity.currentMaterial != null
                || (detailActivity.currentMaterial = detailActivity.adapter.getMaterial(((ActivityWallpaperDetailBinding) detailActivity.binding).viewPager.getCurrentItem())) != null) {
            // currentMaterial is set here, possibly just taken from the adapter for the pager's
            // current page. If both are null, the click is ignored. The "Add_Wallpaper" entry
            // opens the detail screen with no download checks.
            if (detailActivity.currentMaterial.getName().equals("Add_Wallpaper")) {
                WallpaperGlitterDetailNoAnimActivity.start(detailActivity, detailActivity.currentMaterial);
            } else {
                WallPaperMaterial material = detailActivity.currentMaterial;
                // A download starts only when the material is neither downloaded nor available as
                // a local copy.
                if (!DownloadManager.isDownloaded(material) && !DownloadManager.hasLocalCopy(detailActivity.currentMaterial)) {
                    detailActivity.startDownload();
                    new HashMap<>().put("name", material.getName());
                } else if (detailActivity.currentMaterial.getType() == 1) {
                    WallpaperGlitterDetailNoAnimActivity.start(detailActivity, detailActivity.currentMaterial);
                } else {
                    ToastUtils.b("UnSupport");
                }
            }
        }
    }

    public DetailMaterialClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }
}
