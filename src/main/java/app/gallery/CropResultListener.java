/*
 * Handles the crop view's outcome. Cancelling hides the crop container and shows the gallery
 * layout again. A cropped bitmap is written as a PNG named wallpqper_crop.png in
 * AppFlags.imageDir. Its path (or an error marker) is then stored in the activity's wallpaper
 * config and flagged as custom, and the detail screen is started before the gallery activity
 * finishes.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;

import app.config.AppFlags;
import common.util.FilePathUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.gallery.view.GalleryActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.MCCropView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropResultListener implements MCCropView.OnResultBmpListener {
    public final GalleryActivity activity;

    public CropResultListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.MCCropView.OnResultBmpListener
    public void onCancel() {
        activity.galleryLayout.setVisibility(View.VISIBLE);
        activity.cropContainer.setVisibility(View.GONE);
    }

    @Override // com.live.wallpaper.glitter.wallpaper.ui.activity.cropview.MCCropView.OnResultBmpListener
    public void onResultBitmap(Bitmap bitmap) {
        String dir = AppFlags.imageDir;
        File file = new File(FilePathUtils.join(dir, ".png"));
        // Creates the parent folder of a path joined from the image directory when it does not
        // exist yet, before any file is written.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        File cropFile = new File(dir, "wallpqper_crop.png");
        try {
            cropFile.createNewFile();
        } catch (IOException e) {
            // A failed creation is only printed. The code carries on and still tries to open a
            // stream on the file.
            System.out.println(FilePathUtils.newBuilder("\u5728\u4fdd\u5b58\u56fe\u7247\u65f6\u51fa\u9519\uff1a").append(e.toString())
                    .toString());
        }
        FileOutputStream stream = null;
        try {
            // If opening fails, stream stays null when it is handed to compress below, and any
            // exception thrown there is caught by the labelled block.
            stream = new FileOutputStream(cropFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Kept when compress fails or throws; it is still passed to the wallpaper config below.
        String path = "create_bitmap_error";
        // Leaving this block with break skips the flush, the close, the toast and the path
        // assignment. So path keeps its error value whenever compress returns false or throws.
        saved: {
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    break saved;
                }
            } catch (Exception e) {
                break saved;
            }
            try {
                stream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ToastUtils.showShort("Created successfully");
            path = dir + "wallpqper_crop.png";
        }
        // This runs on both outcomes, so the config receives either the saved file path or the
        // error marker, and the detail screen opens either way.
        this.activity.wallpaperConfig.setWallpaperPath(path);
        this.activity.wallpaperConfig.setCustomWallpaper(true);
        WallpaperDetailActivity.startDetailActivity(activity, 1, 0, -100, false);
        this.activity.finish();
    }
}
