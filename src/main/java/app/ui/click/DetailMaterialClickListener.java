package app.ui.click;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;

import java.util.HashMap;

import app.download.DownloadManager;
import image.ImageLoader;

public final class DetailMaterialClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // A type 5 material must be downloaded first. Until then the click taps the download
        // button; afterwards it shows the small image in the preview.
        if (activity.material != null && activity.material.getType() == 5) {
            if (!DownloadManager.isDownloaded(activity.material)) {
                activity.binding.detailBottom.downloadButton.performClick();
            } else {
                ImageLoader.with(activity).load(activity.material.getSmallImg()).into(activity.binding.bgImage);
            }
        } else if (activity.material != null
                || (activity.material = activity.adapter.getItem(activity.binding.viewPager.getCurrentItem())) != null) {
            // material is set here, possibly just taken from the adapter for the pager's
            // current page. If both are null, the click is ignored. The "Add_Wallpaper" entry
            // opens the detail screen with no download checks.
            if (activity.material.getName().equals("Add_Wallpaper")) {
                WallpaperGlitterDetailNoAnimActivity.launch(activity, activity.material);
            } else {
                WallPaperMaterial material = activity.material;
                // A download starts only when the material is neither downloaded nor downloading.
                if (!DownloadManager.isDownloaded(material) && !DownloadManager.isDownloading(activity.material)) {
                    DownloadManager.startDownload(material);
                    new HashMap<>().put("name", material.getName());
                } else if (activity.material.getType() == 1) {
                    WallpaperGlitterDetailNoAnimActivity.launch(activity, activity.material);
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
