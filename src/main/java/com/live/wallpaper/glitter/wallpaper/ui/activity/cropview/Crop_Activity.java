/*
 * Loads the bitmap from the intent's uri, shows it in a crop view and writes the accepted part as
 * a PNG in the image directory. The flow goes initData, then BitmapLoader, then onBitmapLoaded,
 * which builds the crop view; that view's buttons then call onResultBitmap or onCancel. A missing
 * uri or a failed load ends the screen with a toast. Each accept overwrites the same file name.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.cropview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.config.AppFlags;
import app.settings.AppSettings;
import app.ui.image.loader.BitmapLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityCropBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture the gallery hands on (extra "uri", with type "uri") to the screen's shape,
 * saves it as the custom wallpaper file, keeps its path in AppSettings and opens the detail
 * screen on it (extra materialType, group 0, index -100).
 */
public class Crop_Activity extends BaseActivity<ActivityCropBinding>
        implements BitmapLoader.Callback, MCCropView.OnResultBmpListener {
    public static final String CROP_FILE_NAME = "wallpqper_crop.png";

    public MCCropView cropView;
    public int materialType;

    @NonNull
    @Override
    public ActivityCropBinding createViewBinding() {
        return ActivityCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Defaults to 1 when absent, and is passed on unchanged to the detail screen.
        materialType = getIntent().getIntExtra("materialType", 1);
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri == null) {
            // A missing uri takes the same path as a failed load.
            onBitmapLoaded(null);
        } else {
            BitmapLoader.load(this, uri, this);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this, "Path invalid, please re select", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The crop view is only built once the bitmap exists, since its constructor needs it.
        cropView = new MCCropView(this, bitmap);
        binding.layout.addView(cropView);
        cropView.setOnResultBmpListener(this);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onResultBitmap(Bitmap bitmap) {
        File file = new File(AppFlags.imageDir, CROP_FILE_NAME);
        // Creates the image directory on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // A false from compress becomes an IOException, so it shares the error toast.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IOException("PNG not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Path invalid, please re select", Toast.LENGTH_LONG).show();
            return;
        }
        ToastUtils.showShort("Created successfully");
        AppSettings settings = AppSettings.SettingsHolder.INSTANCE;
        // Path and flag are saved before the detail screen starts.
        settings.setWallpaperPath(file.getAbsolutePath());
        settings.setCustomWallpaper(true);
        WallpaperDetailActivity.startDetailActivity(this, materialType, 0, -100, false);
        // Finishing means back from the detail screen skips the crop.
        finish();
    }
}
